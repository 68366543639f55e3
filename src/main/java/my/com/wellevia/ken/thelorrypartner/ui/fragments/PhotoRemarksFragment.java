/*
 * Shows one job photo with an optional comment. newInstance copies the attachment's description
 * and URL into the fragment arguments. onCreateView binds the views, loads the image through
 * ImageUtils when a URL is present and shows the comment panel only when there is comment text.
 * onDestroyView releases the bindings.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.PhotoAttachment;
import my.com.wellevia.ken.thelorrypartner.utils.ImageUtils;

import timber.log.Timber;

public class PhotoRemarksFragment extends Fragment {

    private Unbinder unbinder;
    private View rootView;

    @BindView(R.id.iv_photo)
    ImageView ivPromotion;
    @BindView(R.id.layout_comment)
    ConstraintLayout layoutComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    /**
     * Argument keys shared by newInstance and onCreateView.
     */
    private static String ARGS_URI = "imageUri";
    private static String ARGS_COMMENT = "comment";


    public PhotoRemarksFragment(){

    }


    /**
     * Only the description and URL are kept, so the attachment object itself is not held by the
     * fragment.
     */
    public static PhotoRemarksFragment newInstance(PhotoAttachment photoAttachment){
        Bundle args = new Bundle();
        args.putString(ARGS_COMMENT,photoAttachment.getDescription());
        args.putString(ARGS_URI,photoAttachment.getUrl());
        PhotoRemarksFragment fragment = new PhotoRemarksFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_photo_remarks, container, false);
        // Binding must happen before ivPromotion, layoutComment and tvComment are used below.
        unbinder = ButterKnife.bind(this, rootView);

        if(getArguments()!=null){
            Timber.d("Get data ");
            // Bundle.getString returns the default when the key is absent or maps to null, so both
            // values are non-null from here on.
            String comment = getArguments().getString(ARGS_COMMENT,"");
            String imageUri = getArguments().getString(ARGS_URI,"");
            // TextUtils.isEmpty treats null and "" the same; with no URL, nothing is loaded into
            // the image view.
            if(!TextUtils.isEmpty(imageUri)){
                Timber.e("Downloading image.");
                ImageUtils.loadImages(getActivity(),ivPromotion,imageUri);
            }else{
                Timber.e("promo Url not exist.");

            }
            if(!TextUtils.isEmpty(comment)){
                layoutComment.setVisibility(View.VISIBLE);
                tvComment.setText(comment);
            }else{
                // Hides the whole comment panel, not just its text, when there is no comment.
                layoutComment.setVisibility(View.GONE);
            }
        }else{
            Timber.e("No Data");
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed.
        unbinder.unbind();
    }
}
