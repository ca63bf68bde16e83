/*
 * Lists LinkItem captions in a RecyclerView of one view type, and tapping a row opens a view
 * intent for AppUtils.STORE_PAGE followed by the row's link. The list may be null, in which case
 * the adapter shows nothing. Taps assume the context is a MoreAppsActivity so that the screen
 * transition can be set.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.AppUtils;
import app.model.LinkItem;

import com.belderen.ramcharitmanashindi.Acatimui.MoreAppsActivity;
import com.belderen.ramcharitmanashindi.R;

import java.util.List;

public class LinkAdapter extends RecyclerView.Adapter<LinkAdapter.LinkHolder> {

    /**
     * Public, may be null, and read again at click time, so replacing it changes what existing
     * rows open.
     */
    public List<LinkItem> links;
    private Context context;

    public LinkAdapter(Context context, List<LinkItem> links) {
        this.links = links;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks to bind a row.
        if (links != null)
            return links.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(LinkHolder holder, final int position) {
        // Any exception while binding is printed to standard output and swallowed, so the holder
        // keeps whatever it showed before.
        try {
            if (links != null) {
                // The caption comes from getCaption, and the link is not read here because the
                // click handler fetches it itself.
                LinkItem data = links.get(position);
                holder.caption.setText(data.getCaption());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link is read again from the list at click time using the position
                        // captured at bind time, so it reflects the list's current contents at
                        // that index. The context is then cast to MoreAppsActivity to set the
                        // transition.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.STORE_PAGE + links.get(position).getLink())));
                        ((MoreAppsActivity) context).overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                    }
                });
            }
        } catch (Exception ex) {
            System.out.println("Error" + ex);
        }
    }

    @Override
    public LinkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, because getItemViewType is not overridden and always
        // reports type 0.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ycudyb, parent, false);
        return new LinkHolder(view);
    }

    public class LinkHolder extends RecyclerView.ViewHolder {
        public TextView caption;

        public LinkHolder(View itemView) {
            super(itemView);
            ImageView imageView = itemView.findViewById(R.id.icon);
            caption = itemView.findViewById(R.id.txtCaption);
            // The caption typeface is set once per holder, and only the text changes on bind.
            caption.setTypeface(AppUtils.captionTypeface);
        }
    }
}
