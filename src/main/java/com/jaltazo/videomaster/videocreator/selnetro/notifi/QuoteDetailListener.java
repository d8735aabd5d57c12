/*
 * Interstitial callback that opens ActivityThoughtDet with the fragment's selected quote, author
 * and list type, but only while the host activity is present and not finishing.
 */
package com.jaltazo.videomaster.videocreator.selnetro.notifi;

import ads.AListener;

import android.content.Intent;

public class QuoteDetailListener implements AListener {
    public final FragmentNotiContainer container;


    public QuoteDetailListener(FragmentNotiContainer fragmentNotiContainer) {
        this.container = fragmentNotiContainer;
    }


    @Override
    public void AventListener(int id, int code) {
        if (container.getActivity() != null && !container.getActivity().isFinishing()) {
            container.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(container.getActivity(), ActivityThoughtDet.class);
                    // selectedItem is read when this runnable runs, so it holds the latest click
                    // rather than the one that started the interstitial.
                    intent.putExtra("quotes", container.selectedItem.getQuotes());
                    intent.putExtra("author", container.selectedItem.getAuthor());
                    intent.putExtra("type", container.contentType);
                    container.startActivity(intent);

                }
            });

        }
    }
}
