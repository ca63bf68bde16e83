/*
 * Shows a list of ListItem rows, ended by one ShareRateItem footer, in a RecyclerView hosted by
 * TopicActivity. It uses the same item and footer layouts as GridAdapter. getItemViewType picks
 * the row kind from its position, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder casts the holder and element to match. Tapping a row passes its Id and Title to
 * the activity. The footer's unlock prompt, caption and click handlers are set once, when the
 * holder is built.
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

import com.belderen.ramcharitmanashindi.Acatimui.TopicActivity;
import com.belderen.ramcharitmanashindi.R;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<ViewHolder> {

    private final Context context;
    /**
     * Kept by reference, with ListItem elements first and the ShareRateItem as the last element.
     */
    private final List<Object> items;

    public TopicAdapter(Context context, List<Object> items) {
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
        // With four items, positions 0 to 2 give 0 and position 3 gives 1. A one-item list gives
        // 0, so its element must be a ListItem.
        if (position == 0 || position != items.size() - 1)
            return 0;
        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        switch (getItemViewType(i)) {
            default:

                // Type 0 always gets a TopicItemHolder, so the element must be a ListItem, or the
                // cast throws ClassCastException.
                final TopicItemHolder itemHolder = (TopicItemHolder) holder;
                final ListItem item = (ListItem) items.get(i);
                // A description that is the text "null", in any case and with surrounding spaces
                // (for example " NULL "), is shown as empty. Any other description has every '~'
                // and '^' removed and then goes through AppUtils.formatText.
                if (!item.Description.trim().equalsIgnoreCase("null"))
                    itemHolder.description.setText(AppUtils.formatText(item.Description.replace("~", "").replace("^", "")));
                else
                    itemHolder.description.setText("");
                itemHolder.caption.setText(item.Title);
                itemHolder.number.setText(String.valueOf(item.Id));
                // The image is found by drawable name, and Resources.getIdentifier returns 0 if
                // there is no such drawable.
                int resId = context.getResources().getIdentifier(item.Image, "drawable", context.getPackageName());
                itemHolder.imageView.setImageResource(resId);

                // The listener captures this bind's item, so a recycled card opens the detail it
                // shows now. The context must be a TopicActivity for the cast.
                itemHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((TopicActivity) context).openDetail(item.Id, item.Title);
                    }
                });
                break;
            case 1:
                // The footer's handlers were set in its constructor, so binding only refreshes the
                // share and rate captions.
                final TopicLoadMoreHolder loadMoreHolder = (TopicLoadMoreHolder) holder;
                final ShareRateItem shareRateItem = (ShareRateItem) items.get(i);
                loadMoreHolder.shareCaption.setText(shareRateItem.ShareApp);
                loadMoreHolder.rateCaption.setText(shareRateItem.RateApp);
                break;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            default:
                // Any view type other than 1 falls into default and gets the item layout.
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.njzbtmk, viewGroup, false);
                return new TopicItemHolder(view);
            case 1:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.dkgpiy, viewGroup, false);
                return new TopicLoadMoreHolder(view);
        }
    }

    public class TopicItemHolder extends ViewHolder {

        private CardView cardView;
        private TextView caption, description, number;
        public ImageView imageView;

        TopicItemHolder(View itemView) {
            super(itemView);
            caption = itemView.findViewById(R.id.txtCaption);
            number = itemView.findViewById(R.id.txtNumber);
            imageView = itemView.findViewById(R.id.imgCategory);
            description = itemView.findViewById(R.id.txtDescription);

            cardView = itemView.findViewById(R.id.card_view);
            // Typefaces are applied once per holder, since recycled holders keep them across
            // binds.
            description.setTypeface(AppUtils.descriptionTypeface);
            caption.setTypeface(AppUtils.captionTypeface);
            number.setTypeface(AppUtils.captionTypeface);
        }
    }

    public class TopicLoadMoreHolder extends ViewHolder {

        private TextView shareCaption, rateCaption, loadMore, loadMoreDescription;

        TopicLoadMoreHolder(View itemView) {
            super(itemView);
            // layVAD is a local used only for the visibility change below.
            LinearLayout layVAD = itemView.findViewById(R.id.layVAD);
            shareCaption = itemView.findViewById(R.id.txtShareCaption);
            rateCaption = itemView.findViewById(R.id.txtRateCaption);
            loadMore = itemView.findViewById(R.id.txtLoadMore);
            loadMoreDescription = itemView.findViewById(R.id.txtLoadMoreDescription);
            loadMore.setTypeface(AppUtils.captionTypeface);
            loadMoreDescription.setTypeface(AppUtils.descriptionTypeface);
            // Every 'G' in avd_caption becomes AppUtils.unlockCount as read at construction, so a
            // footer already built keeps the old count.
            loadMore.setText(context.getString(R.string.avd_caption).replace("G", String.valueOf(AppUtils.unlockCount)));
            shareCaption.setTypeface(AppUtils.captionTypeface);
            rateCaption.setTypeface(AppUtils.captionTypeface);
            // The row is only ever made visible, never hidden, so a footer created while locked
            // stays visible after an unlock.
            if (!AppUtils.isUnlocked(context)) {
                layVAD.setVisibility(View.VISIBLE);
            }
            // Unlock and rate call back into TopicActivity, and share goes through AppUtils with
            // the context.
            loadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TopicActivity) context).unlockCategory();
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
                    ((TopicActivity) context).openAppUrl();
                }
            });
        }
    }
}
