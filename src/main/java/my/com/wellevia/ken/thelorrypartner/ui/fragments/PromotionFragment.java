/*
 * Shows a promotion image and, when the promotion has an announcement id, passes taps on the image
 * to a DialogPromotion callback with that id. newInstance stores the image path and id in the
 * arguments and gives the callback through a private constructor. The callback lives only in a
 * field, not in the arguments, so a fragment the system rebuilds through the public no-argument
 * constructor has no callback, and taps on it do nothing.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.promotion.PromotionModel;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogPromotion;
import my.com.wellevia.ken.thelorrypartner.utils.ImageUtils;

import timber.log.Timber;

public class PromotionFragment extends Fragment {

    private Unbinder unbinder;
    private View rootView;

    @BindView(R.id.iv_promotion)
    ImageView ivPromotion;

    /**
     * Set only through newInstance; otherwise null, which the click handler checks.
     */
    private DialogPromotion.DialogPromotionCallback callback;
    private static String ARGS_IMAGE_URL = "imageUrl";
    private static String ARGS_ANNOUNCEMENT_ID = "announcement_id";




    /**
     * Public no-argument constructor that the fragment framework uses to recreate the fragment; it
     * leaves callback null.
     */
    public PromotionFragment(){
    }

    private PromotionFragment(DialogPromotion.DialogPromotionCallback callback){
        this.callback = callback;
    }


    public static PromotionFragment newInstance(PromotionModel promotionModel,DialogPromotion.DialogPromotionCallback callback){
        Bundle args = new Bundle();
        args.putString(ARGS_IMAGE_URL,promotionModel.getImagePath());
        args.putString(ARGS_ANNOUNCEMENT_ID,promotionModel.getAnnouncementId());
        // Arguments are set on the instance built with the callback, so both data and callback are
        // present on first creation.
        PromotionFragment fragment = new PromotionFragment(callback);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_promotion, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        if(getArguments()!=null){
            Timber.d("Get data ");
            String imageUrl = getArguments().getString(ARGS_IMAGE_URL,"");
            String annoucementId = getArguments().getString(ARGS_ANNOUNCEMENT_ID,"");
            // With no announcement id no click listener is set, so the image does not respond to
            // taps.
            if(!TextUtils.isEmpty(annoucementId)){
                ivPromotion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(callback!=null){
                            // Sends the id read from the arguments, not one stored in a field.
                            callback.onPositive(annoucementId);
                        }
                    }
                });
            }
            if(!TextUtils.isEmpty(imageUrl)){
                Timber.e("Downloading image.");
                // Loads the image into the same view that holds the click listener.
                ImageUtils.loadImages(getActivity(),ivPromotion,imageUrl);
            }else{
                Timber.e("promo Url not exist.");

            }
        }else{
            Timber.e("No Data");
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view field once the view is destroyed.
        unbinder.unbind();
    }
}
