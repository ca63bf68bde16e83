/*
 * Shows Category cards, ended by one ShareRateItem footer, in a RecyclerView hosted by
 * HomeActivity. getItemViewType picks the row kind from its position, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder casts the holder and element to match. Tapping a card
 * passes its CId and Title to the activity. The footer's share and rate handlers are wired once,
 * when the holder is built.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.data.AppUtils;
import app.model.Category;
import app.model.ShareRateItem;

import com.belderen.ramcharitmanashindi.Acatimui.HomeActivity;
import com.belderen.ramcharitmanashindi.R;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<ViewHolder>{
    private final Context context;
    /**
     * Kept by reference, with Category elements first and the ShareRateItem as the last element.
     */
    private final List<Object> items;

    public HomeAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size(); }

    // The last row is the share/rate footer, unless it is also the first row.
    @Override
    public int getItemViewType(int position) {
        // With three items, positions 0 and 1 give 0 and position 2 gives 1. A one-item list gives
        // 0, so its element must be a Category.
        if ( position == 0 || position != (items.size() - 1))
            return 0;
        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder mainHolder, int position) {
        switch ( getItemViewType(position))
        {
            default:
                // Type 0 always gets a CategoryHolder from onCreateViewHolder, so the element must
                // be a Category, or the cast throws ClassCastException.
                final CategoryHolder categoryHolder = (CategoryHolder) mainHolder;
                final Category item = (Category) items.get(position);
                // Only the title goes through AppUtils.formatText, and the description is shown as
                // stored.
                categoryHolder.caption.setText(AppUtils.formatText(item.Title));
                // The image is found by drawable name, and Resources.getIdentifier returns 0 when
                // that name does not exist.
                int resId = context.getResources().getIdentifier(item.Image, "drawable", context.getPackageName());
                categoryHolder.imageView.setImageResource(resId);
                categoryHolder.description.setText(item.Description);
                // The click sends the raw item.Title, not the formatted caption, together with
                // CId. The context must be a HomeActivity for the cast.
                categoryHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((HomeActivity)context).openCategory(item.CId, item.Title);
                    }
                });
                break;
            case 1:
                final ShareRateHolder shareRateHolder = (ShareRateHolder) mainHolder;
                final ShareRateItem shareRateItem = (ShareRateItem) items.get(position);
                shareRateHolder.shareCaption.setText(shareRateItem.ShareApp);
                shareRateHolder.rateCaption.setText(shareRateItem.RateApp);
                break;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            default:
                // Any view type other than 1 gets the category layout.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.njzbtmkcat, parent, false);
                return new CategoryHolder(view);
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.dkgpiycat, parent, false);
                return new ShareRateHolder(view);
        }
    }

    public class CategoryHolder extends ViewHolder {
        private TextView caption, description, number;
        private ImageView imageView;
        private CardView cardView;

        CategoryHolder(View itemView) {
            super(itemView);
            caption = itemView.findViewById(R.id.txtCaption);
            imageView = itemView.findViewById(R.id.imgCategory);
            number = itemView.findViewById(R.id.txtNumber);
            description = itemView.findViewById(R.id.txtDescription);
            cardView = itemView.findViewById(R.id.card_view);
            description.setTypeface(AppUtils.descriptionTypeface);
            caption.setTypeface(AppUtils.captionTypeface);
            // The shared card layout has a number field that categories do not use, so it is
            // removed from layout with GONE, and the image is forced visible.
            imageView.setVisibility(View.VISIBLE);
            number.setVisibility(View.GONE);

        }
    }

    public class ShareRateHolder extends ViewHolder {
        private TextView shareCaption, rateCaption;

        /**
         * Binding changes only the captions' text, so the listeners set here stay valid for
         * recycled footers.
         */
        ShareRateHolder(View itemView) {
            super(itemView);
            shareCaption = itemView.findViewById(R.id.txtShareCaption);
            rateCaption = itemView.findViewById(R.id.txtRateCaption);
            shareCaption.setTypeface(AppUtils.captionTypeface);
            rateCaption.setTypeface(AppUtils.captionTypeface);
            shareCaption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.shareApp(context);
                }
            });
            // Rating goes through HomeActivity.openAppUrl, so the context must be that activity.
            rateCaption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HomeActivity)context).openAppUrl();
                }
            });
        }
    }
}
