/*
 * Builds ViewPager pages for a list of templates. instantiateItem inflates a new cover page for
 * each position, adds it to the container and returns the view itself as the page key. In mode 0,
 * paid and lock badges follow each template's flags, and any other mode hides both. Tapping the
 * page or its name label reports the position with action 0 to the optional listener. destroyItem
 * removes the same view, and isViewFromObject matches by identity.
 */
package bravilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import java.util.ArrayList;

import bravilin.model.DataLocalTemlateLis;
import bravilin.util.UtilAzrBalbina;

public class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {

  public final Context context;
  public ArrayList<DataLocalTemlateLis> templates = new ArrayList<>();
  public OnItemClickListener onItemClickListener;
  /**
   * 0 enables the paid/lock badges, and any other value hides them on every page.
   */
  public int mode = 0;

  public PagerAdapter(Context context, ArrayList<DataLocalTemlateLis> data, int mode) {
    this.context = context;
    // Caller's list held by reference; getCount reflects its current size.
    this.templates = data;
    this.mode = mode;
  }

  @Override
  public void destroyItem(ViewGroup viewGroup, int position, Object object) {
    // object is the page view returned by instantiateItem.
    viewGroup.removeView((View) object);
  }

  @Override
  public int getCount() {
    return this.templates.size();
  }

  @Override
  public Object instantiateItem(ViewGroup viewGroup, final int position) {
    // Inflated without attaching, then added to the container manually once setup succeeds.
    View page = LayoutInflater.from(this.context).inflate(R.layout.item_cover_verett_fynn, viewGroup, false);
    // If anything in this block throws, the trace is printed and the page is returned without
    // being added to the container.
    try {
      ImageView cover = page.findViewById(R.id.imageCover);
      TextView name = page.findViewById(R.id.txtEditBtnName);
      ImageView lockBadge = page.findViewById(R.id.imgLock);
      ImageView paidBadge = page.findViewById(R.id.imgPaid);
      if (this.mode == 0) {
        // Paid wins over lock: a template with is_paid 1 and is_lock 1 shows only the paid badge,
        // and one with is_paid 0 and is_lock 1 shows only the lock.
        if (this.templates.get(position).getIs_paid() == 1) {
          paidBadge.setVisibility(View.VISIBLE);
          lockBadge.setVisibility(View.GONE);
        } else if (this.templates.get(position).getIs_lock() == 1) {
          paidBadge.setVisibility(View.GONE);
          lockBadge.setVisibility(View.VISIBLE);
        } else {
          paidBadge.setVisibility(View.GONE);
          lockBadge.setVisibility(View.GONE);
        }
      } else {
        paidBadge.setVisibility(View.GONE);
        lockBadge.setVisibility(View.GONE);
      }
      // The inner catch keeps a Glide failure from skipping the click wiring and addView below.
      try {
        Glide.with(this.context)
                .load(UtilAzrBalbina.getGlideUrl(this.templates.get(position).getPreview_image()))
                .dontAnimate()
                .placeholder(R.drawable.default_img_ver_sdfgmall_ameson_badru)
                .error(R.drawable.default_img_ver_sdfgmall_ameson_badru)
                .fallback(R.drawable.default_img_ver_sdfgmall_ameson_badru)
                .into(cover);
      } catch (Exception e) {
        e.printStackTrace();
      }
      page.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (onItemClickListener != null) {
            // position is fixed when the page is built, because pages are inflated again each time
            // they are instantiated.
            onItemClickListener.onItemClick(position, 0);
          }
        }
      });
      name.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, 0);
          }
        }
      });
      viewGroup.addView(page);
    }catch (Exception e) {
      e.printStackTrace();
    }
    // This view is the key that isViewFromObject compares and destroyItem removes.
    return page;
  }

  @Override
  public boolean isViewFromObject(View view, Object o) {
    // Reference equality works because the key object is the page view itself.
    return view == o;
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public interface OnItemClickListener {
    void onItemClick(int position, int action);
  }
}
