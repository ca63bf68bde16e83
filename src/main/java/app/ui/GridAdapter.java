/*
 * Shows a list of ListItem rows, ended by one ShareRateItem footer, in a RecyclerView hosted by
 * GridActivity. getItemViewType picks the row kind from its position. onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder casts both the holder and the list element
 * to the types that kind implies. Fonts, the unlock prompt and the footer click handlers are set
 * once when a holder is built, while text, image and the item click handler are set on every bind.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.data.AppUtils;
import app.model.ListItem;
import app.model.ShareRateItem;

import com.belderen.ramcharitmanashindi.Acatimui.GridActivity;
import com.belderen.ramcharitmanashindi.R;

import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final Context context;
    /**
     * Kept by reference, so the caller must keep ListItem elements first and the ShareRateItem as
     * the last element.
     */
    private final List<Object> items;

    public GridAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // The last row is the load-more/share/rate footer, unless it is also the first row.
    @Override
    public int getItemViewType(int position) {
        // With five items, positions 0 to 3 give 0 and position 4 gives 1. With one item, position
        // 0 gives 0, so a lone element is bound as a ListItem.
        if ( position == 0 || position != (items.size() - 1))
            return 0;
        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder mainHolder, int i) {
        switch ( getItemViewType(i))
        {
            default:
                // Type 0 rows come from onCreateViewHolder's default branch, so the holder is a
                // GridItemHolder and the element must be a ListItem, or these casts throw
                // ClassCastException.
                final GridItemHolder itemHolder = (GridItemHolder) mainHolder;
                final ListItem item = (ListItem) items.get(i);
                // Every '~' and every '^' is removed from the description before
                // AppUtils.formatText runs on it.
                itemHolder.description.setText(AppUtils.formatText(item.Description.replace("~", "").replace("^", "")));
                itemHolder.caption.setText(item.Title);
                itemHolder.number.setText(String.valueOf(item.Id));
                // The drawable is found by the name in item.Image at runtime, and
                // Resources.getIdentifier returns 0 when no drawable has that name.
                int resId = context.getResources().getIdentifier(item.Image, "drawable",  context.getPackageName());
                itemHolder.imageView.setImageResource(resId);

                // The listener captures this bind's item, so a recycled card is rewired on each
                // bind and a click opens the Id the card shows now. The context must be a
                // GridActivity for the cast.
                itemHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((GridActivity)context).openItem(item.Id);
                    }
                });
                break;
            case 1:
                // The footer holder already has its click handlers, so binding only refreshes the
                // two captions from the ShareRateItem.
                final GridLoadMoreHolder shareRateHolder = (GridLoadMoreHolder) mainHolder;
                final ShareRateItem shareRateItem = (ShareRateItem) items.get(i);
                shareRateHolder.shareCaption.setText(shareRateItem.ShareApp);
                shareRateHolder.rateCaption.setText(shareRateItem.RateApp);
                break;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            default:
                // Any view type other than 1 falls into default and gets the item layout.
                // attachToRoot is false because RecyclerView attaches the view itself.
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.njzbtmk, viewGroup, false);
                return new GridItemHolder(view);
            case 1:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.dkgpiy, viewGroup, false);
                return new GridLoadMoreHolder(view);
        }
    }

    public class GridItemHolder extends ViewHolder {
        public ImageView imageView;
        private TextView caption, description, number;
        private CardView cardView;

        GridItemHolder(View itemView) {
            super(itemView);
            caption = itemView.findViewById(R.id.txtCaption);
            number = itemView.findViewById(R.id.txtNumber);
            imageView = itemView.findViewById(R.id.imgCategory);
            description = itemView.findViewById(R.id.txtDescription);

            cardView = itemView.findViewById(R.id.card_view);
            // Typefaces are set once per holder rather than per bind, because a recycled holder
            // keeps them.
            description.setTypeface(AppUtils.descriptionTypeface);
            caption.setTypeface(AppUtils.captionTypeface);
            number.setTypeface(AppUtils.captionTypeface);
        }
    }

    public class GridLoadMoreHolder extends ViewHolder {
        private TextView shareCaption, rateCaption, loadMore, loadMoreDescription;

        GridLoadMoreHolder(View itemView) {
            super(itemView);
            // layVAD is looked up only to change its visibility below, and no field keeps it.
            LinearLayout layVAD = itemView.findViewById(R.id.layVAD);
            shareCaption = itemView.findViewById(R.id.txtShareCaption);
            rateCaption = itemView.findViewById(R.id.txtRateCaption);
            loadMore = itemView.findViewById(R.id.txtLoadMore);
            loadMoreDescription = itemView.findViewById(R.id.txtLoadMoreDescription);
            loadMore.setTypeface(AppUtils.captionTypeface);
            loadMoreDescription.setTypeface(AppUtils.descriptionTypeface);
            // Every 'G' in the avd_caption string is replaced with AppUtils.unlockCount as read
            // when the holder is built, so an existing footer does not show a later count.
            loadMore.setText(context.getString(R.string.avd_caption).replace("G", String.valueOf(AppUtils.unlockCount)));
            shareCaption.setTypeface(AppUtils.captionTypeface);
            rateCaption.setTypeface(AppUtils.captionTypeface);
            // Only the locked case is handled: the row is made visible, and otherwise it keeps its
            // layout's visibility. This runs in the constructor, so a footer built before
            // unlocking is not hidden afterwards.
            if (!AppUtils.isUnlocked(context)){
                layVAD.setVisibility(View.VISIBLE);
            }
            // Unlocking and rating call back into the hosting GridActivity, while sharing goes
            // straight through AppUtils with the context.
            loadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((GridActivity)context).unlockCategory();
                }
            });
            shareCaption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.shareApp(context);
                }
            });
            rateCaption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((GridActivity)context).openStorePage();
                }
            });
        }
    }
}
