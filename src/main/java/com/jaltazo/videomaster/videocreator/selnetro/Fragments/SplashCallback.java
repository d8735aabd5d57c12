package com.jaltazo.videomaster.videocreator.selnetro.Fragments;

import bravilin.model.SplashPojoCar;
import bravilin.util.UtilAzrBalbina;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the splash request started from the home fragment's image and magic
 * clicks.
 */
public class SplashCallback implements Callback<SplashPojoCar> {

    public final AsdMAnHomeFragment fragment;

    public SplashCallback(AsdMAnHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<SplashPojoCar> call, Throwable t) {
        // Hidden before anything else so the dialog from onClick is cleared even when the call
        // failed or was cancelled.
        UtilAzrBalbina.HideProgressDialog();
        if (!call.isCanceled()) {
            t.printStackTrace();
        }
    }

    @Override
    public void onResponse(Call<SplashPojoCar> call, Response<SplashPojoCar> response) {
        UtilAzrBalbina.HideProgressDialog();
        // Any exception, including a null body or a detached fragment inside handleSplashResponse,
        // ends in the error message, so a failed navigation is not silent.
        try {
            if (response.isSuccessful()) {
                // Only msgcode 1 navigates and 0 shows the server message; any other code, or an
                // unsuccessful HTTP status, does nothing visible.
                if (response.body().getMsgcode() == 1) {

                    // delegate shared logic to the fragment
                    AsdMAnHomeFragment.handleSplashResponse(fragment, response.body());

                } else if (response.body().getMsgcode() == 0) {
                    // Prefixing "" turns a null message into the text "null" instead of throwing.
                    UtilAzrBalbina.showToastShort("" + response.body().getMessage(), fragment.getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UtilAzrBalbina.showToastShortForErrorOccured(fragment.getActivity());
        }
    }
}
