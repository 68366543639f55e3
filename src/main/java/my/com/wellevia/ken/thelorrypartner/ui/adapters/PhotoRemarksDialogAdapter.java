/*
 * Pages through photo attachments for a ViewPager, creating one PhotoRemarksFragment per
 * attachment on demand.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.PhotoAttachment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.PhotoRemarksFragment;

public class PhotoRemarksDialogAdapter extends FragmentStatePagerAdapter {

    /**
     * The size is captured once in the constructor, so later additions or removals in the list
     * don't change getCount. The list must be non-null.
     */
    private int NUM_ITEMS = 0;
    private List<PhotoAttachment> photo;

    public PhotoRemarksDialogAdapter(@NonNull FragmentManager fm, List<PhotoAttachment> photo) {
        super(fm);
        NUM_ITEMS = photo.size();
        this.photo = photo;
    }

    @NonNull
    @Override
    public PhotoRemarksFragment getItem(int i) {
        return PhotoRemarksFragment.newInstance(photo.get(i));
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }
}
