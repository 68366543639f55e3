/*
 * Shows one onboarding page made of a text and an image resource. newInstance stores both in the
 * fragment arguments, so they come back when the system recreates the fragment. onCreateView binds
 * the views with ButterKnife and then fills them from those arguments, and onDestroyView releases
 * the bindings.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import my.com.wellevia.ken.thelorrypartner.R;

public class OnboardFragment extends Fragment {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_text)
    AppCompatTextView tvText;
    /**
     * Argument keys shared by newInstance and onCreateView; both sides must use the same values.
     */
    public static String BUNDLE_TEXT = "text";
    public static String BUNDLE_IMG_RES = "imgRes";

    private Unbinder unbinder;

    public static OnboardFragment newInstance(String text, int imgRes) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_TEXT, text);
        args.putInt(BUNDLE_IMG_RES, imgRes);
        OnboardFragment fragment = new OnboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_onboard, container, false);
        // Binding must come before the fields are used below; the Unbinder is kept so
        // onDestroyView can release it.
        unbinder = ButterKnife.bind(this, v);
        if (getArguments() != null) {
            String text = getArguments().getString(BUNDLE_TEXT, "");
            // Missing keys fall back to an empty text and the onboard_1 image.
            int imgRes = getArguments().getInt(BUNDLE_IMG_RES, R.drawable.onboard_1);
            tvText.setText(text);
            ivImg.setImageResource(imgRes);
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, because the view they point to is destroyed at this point.
        unbinder.unbind();
    }
}
