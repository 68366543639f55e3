/*
 * Shows the parts of an FAQ entry in one list, each part being either text or a picture chosen by
 * its component type. Text parts fill a TextView. Picture parts load into an ImageView through
 * Glide and open a full image dialog when tapped. The shared dialogViewImage field keeps taps from
 * stacking several dialogs. The dialog's dismiss callback resets that field so a later tap can
 * open a new dialog.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.help.faq.detail.FaqItemComponent;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogViewImage;

import timber.log.Timber;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ViewHolder> {
    private MainActivityV activity;
    private List<FaqItemComponent> contentList;

    /**
     * Non-null while a picture dialog is showing; it is shared by all rows, so only one dialog can
     * be open at a time across the whole list.
     */
    DialogViewImage dialogViewImage = null;

    public ContentAdapter(MainActivityV activity, List<FaqItemComponent> contentList) {
        this.activity = activity;
        this.contentList = contentList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_faq_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener below captures this item, so a tap opens the content of the item bound
        // here.
        final FaqItemComponent item = contentList.get(holder.getAdapterPosition());
        holder.bind(item);

        // The type is compared without regard to case, so a type in any mix of upper and lower
        // case still counts as a picture.
        if (item.getFaqComponentType().toLowerCase().equalsIgnoreCase(ConstantsV.FAQ_CONTENT_TYPE_PICTURE))
        {
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Timber.e("Click");

                    // A second tap while a dialog is already open does nothing but log, which
                    // avoids opening a second dialog.
                    if (dialogViewImage == null)
                    {
                        Timber.e("==null");
                        // The item's content is passed to the dialog as the image to show.
                        // Resetting the field on dismiss is what allows the next tap to open a new
                        // dialog.
                        dialogViewImage = DialogViewImage.newInstance(null, item.getContent(), new DialogViewImage.DialogViewImageDismissCallback() {
                            @Override
                            public void onDismiss() {
                                dialogViewImage = null;
                            }
                        });
                        dialogViewImage.show(activity.getSupportFragmentManager(), DialogViewImage.class.getSimpleName());
                    }
                    else
                    {
                        Timber.e("!= null");
                    }
                }
            });
        }
        else
        {
            // The listener is removed for non-picture rows because holders are recycled, and a
            // text row reused from a picture row would otherwise still open a dialog.
            holder.rootLayout.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        if(contentList != null){
            return contentList.size();
        } else {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ConstraintLayout rootLayout;

        TextView tvContent;
        ImageView ivContent;

        public ViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.main_card_view);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivContent = itemView.findViewById(R.id.iv_content);
        }

        void bind(FaqItemComponent component){
            // Each known type shows its own view and hides the other. A type that is neither text
            // nor picture changes nothing, so its row keeps whatever a previous bind left visible.
            if(component.getFaqComponentType().toLowerCase().equalsIgnoreCase(ConstantsV.FAQ_CONTENT_TYPE_TEXT)){
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(component.getContent());

                ivContent.setVisibility(View.GONE);
            }
            else if (component.getFaqComponentType().toLowerCase().equalsIgnoreCase(ConstantsV.FAQ_CONTENT_TYPE_PICTURE))
            {
                ivContent.setVisibility(View.VISIBLE);
                ivContent.layout(0, 0, 0, 0);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.loading_animation)
                        .centerCrop()
                        .error(R.drawable.ic_broken_img);

                // For picture parts the content string is the source Glide loads. The loading
                // animation shows while it loads, the broken image drawable shows if it fails, and
                // the image fades in with a cross-fade.
                Glide.with(activity).load(component.getContent())
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .fitCenter()
                        .into(ivContent);

                tvContent.setVisibility(View.GONE);
            }
        }
    }
}
