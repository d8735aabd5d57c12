/*
 * Shows a mixed list of native ads, video templates and null placeholders in one RecyclerView.
 * getItemViewType sorts each entry by its runtime type into three view types, and
 * onCreateViewHolder picks a layout for each. Ads are filled into a NativeAdView. Templates get a
 * thumbnail, name, "new" tag and favourite heart. Null entries show a bare loader row. Tapping the
 * heart flips the template's favourite flag in place and then reports action 568. Tapping the row
 * or its card reports action 0. All reports go to one optional listener.
 */
package bravilin.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import bravilin.model.DataMainTemplate;
import bravilin.overridclass.MyBounceInterpolatorJko;
import bravilin.util.UtilAzrBalbina;

public class AdaptrTuberTem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Replaced by the constructor argument. Entries may be NativeAd, DataMainTemplate.TemplateList
     * or null, and null marks a loader row.
     */
    public List<Object> items = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    /**
     * The list is kept by reference, so inserting or removing ads and placeholders in the caller's
     * list changes what this adapter shows.
     */
    public AdaptrTuberTem(Context context, List<Object> tempList, int isPremium) {
        this.context = context;
        this.items = tempList;
        Random random = new Random();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids shift when ads or loaders are inserted.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The NativeAd test must come first. Any other non-null entry is typed 1 and later cast to
        // TemplateList, and null maps to 99 for the loader row.
        if (items.get(position) instanceof NativeAd) {
            return 70;
        } else if (items.get(position) != null) {
            return 1;
        } else {
            return 99;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only yields 1, 99 or 70, so the final null return is not reached for
        // those types.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_temp_data_entley_gabra, parent, false);
            return new TemplateViewHolder(view);
        } else if (viewType == 99) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_commeng_loader_achary_ghedi, parent, false);
            return new LoaderViewHolder(view);
        } else if (viewType == 70) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_admob_grid_view_entley_gabra, parent, false);
            return new NativeAdViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The ad branch tests the item's type. The template branch below tests the holder's type,
        // so loader rows match neither and are left unbound.
        if (items.get(holder.getAdapterPosition()) instanceof NativeAd) {
            NativeAd nativeAd = (NativeAd) items.get(holder.getAdapterPosition());
            NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
            // The headline, body and call-to-action views read below are the ones registered in
            // the NativeAdViewHolder constructor, and the casts depend on those layout view types.
            NativeAdView adView = nativeAdViewHolder.adView;
            CardView adFrame = nativeAdViewHolder.adFrame;
            adFrame.setVisibility(View.VISIBLE);
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            NativeAd.Image icon = nativeAd.getIcon();
            // A new AdChoicesView is created and attached on every bind of an ad row.
            AdChoicesView choicesView = new AdChoicesView(context);
            adView.setAdChoicesView(choicesView);
            // A missing icon is made INVISIBLE rather than GONE, so its space in the layout stays
            // reserved.
            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            // Called after the asset views are filled, so the SDK registers the ad with views that
            // already show its content.
            adView.setNativeAd(nativeAd);
            // The video controller is only reached when media content exists. The registered
            // callback does nothing beyond the default onVideoEnd.
            if (nativeAd.getMediaContent() != null) {
                VideoController videoController = nativeAd.getMediaContent().getVideoController();
                if (videoController.hasVideoContent()) {
                    videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                        @Override
                        public void onVideoEnd() {
                            super.onVideoEnd();
                        }
                    });
                }
            }
            adFrame.setVisibility(View.GONE);
        } else if (holder instanceof TemplateViewHolder) {
            final TemplateViewHolder templateViewHolder = (TemplateViewHolder) holder;
            // This cast assumes every non-null, non-ad entry is a TemplateList, the same
            // assumption getItemViewType makes.
            final DataMainTemplate.TemplateList template = (DataMainTemplate.TemplateList) items.get(holder.getAdapterPosition());
            // Only the value 1 shows the tag. Both branches set visibility so a recycled holder
            // does not keep the previous row's tag.
            if (template.getIs_new() == 1) {
                templateViewHolder.newTagCard.setVisibility(View.VISIBLE);
            } else {
                templateViewHolder.newTagCard.setVisibility(View.GONE);
            }
            // video_thumb must be non-null because trim is called on it. The trimmed string then
            // goes through UtilAzrBalbina.getGlideUrl with one default drawable for loading, error
            // and null.
            Glide.with(context)
                    .load(UtilAzrBalbina.getGlideUrl(template.getVideo_thumb().trim()))
                    .dontAnimate()
                    .placeholder(R.drawable.default_img_ver_sdfgmall_ameson_badru)
                    .error(R.drawable.default_img_ver_sdfgmall_ameson_badru)
                    .fallback(R.drawable.default_img_ver_sdfgmall_ameson_badru)
                    .into(templateViewHolder.thumbnail);
            templateViewHolder.name.setText(template.getName());
            // The heart is set in both cases so a recycled row does not show the previous
            // template's state.
            if (template.getIs_favourite() == 1) {
                templateViewHolder.likeButton.setImageResource(R.drawable.ic_fill_heart);
            } else {
                templateViewHolder.likeButton.setImageResource(R.drawable.ic_heart);
            }
            templateViewHolder.likeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener or no network, the tap does nothing at all: no animation,
                    // no toggle and no report.
                    if (onItemClickListener != null && UtilAzrBalbina.isNetworkAvailable(context)) {
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
                        // These values, together with the bounce animation resource, are passed to
                        // MyBounceInterpolatorJko.
                        double amplitude = 0.2;
                        double frequency = 20;
                        MyBounceInterpolatorJko interpolator = new MyBounceInterpolatorJko(amplitude, frequency);
                        animation.setInterpolator(interpolator);
                        templateViewHolder.likeButton.startAnimation(animation);
                        // The flag is flipped on the list item itself before the listener is told,
                        // so a listener reading the item sees the new value. For example, 1
                        // becomes 0 and shows the empty heart, and a later rebind keeps it.
                        if (((DataMainTemplate.TemplateList) items.get(holder.getAdapterPosition())).getIs_favourite() == 1) {
                            ((DataMainTemplate.TemplateList) items.get(holder.getAdapterPosition())).setIs_favourite(0);
                            templateViewHolder.likeButton.setImageResource(R.drawable.ic_heart);
                        } else {
                            ((DataMainTemplate.TemplateList) items.get(holder.getAdapterPosition())).setIs_favourite(1);
                            templateViewHolder.likeButton.setImageResource(R.drawable.ic_fill_heart);
                        }
                        // 568 tells the listener that the favourite state was toggled
                        onItemClickListener.onItemClick(holder.getAdapterPosition(), 568, "");
                    }
                }
            });
            // A tap on the row and a tap on the parent card both report action 0 with an empty
            // string.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(holder.getAdapterPosition(), 0, "");
                    }
                }
            });
            templateViewHolder.parentCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(holder.getAdapterPosition(), 0, "");
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static {
        new SparseArray<>();
    }

    /**
     * From this adapter, action is 0 for opening a row and 568 for a favourite toggle, and
     * basicItem is always the empty string.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int action, String basicItem);
    }

    /**
     * Holds the views a template row binds. Fields that are not final are set once in the
     * constructor and never reassigned here.
     */
    public class TemplateViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public ImageView likeButton;
        public TextView name;
        public CardView parentCard, newTagCard;

        public TemplateViewHolder(View itemView) {
            super(itemView);
            ImageView imgLock = itemView.findViewById(R.id.imgLock);
            ImageView imgPaid = itemView.findViewById(R.id.imgPaid);
            thumbnail = itemView.findViewById(R.id.imgMainImage);
            ImageView imgtag = itemView.findViewById(R.id.imgIsNew);
            parentCard = itemView.findViewById(R.id.cardParent);
            likeButton = itemView.findViewById(R.id.imgLike);
            name = itemView.findViewById(R.id.txtName);
            newTagCard = itemView.findViewById(R.id.cv_new_tag);
        }
    }

    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public final NativeAdView adView;
        public final CardView adFrame;

        /**
         * Registers each asset view with the NativeAdView so the SDK can map ad assets to views.
         * onBindViewHolder reads the headline, body, call-to-action and icon views back through
         * these getters.
         */
        public NativeAdViewHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.ad_view);
            adFrame = view.findViewById(R.id.dumFrame);
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        }
    }

    /**
     * Loader rows need no binding, and onBindViewHolder leaves them untouched.
     */
    public class LoaderViewHolder extends RecyclerView.ViewHolder {

        public LoaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
