/*
 * Builds every tutorial page in code rather than from a layout file: a vertical LinearLayout with
 * an image that takes the free height, above two centred text views. onCreateViewHolder keeps
 * direct references to the three child views in SlideViewHolder, so onBindViewHolder only sets the
 * text and starts a Glide load for the slide. The slides list is raw-typed and cast on bind, so it
 * must hold only TutorialSlide objects.
 */
package tutorial;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import model.TutorialSlide;

/** ViewPager2 pages of the tutorial: the slide's asset image, its title and its text. */
public final class TutorialAdapter extends RecyclerView.Adapter<TutorialAdapter.SlideViewHolder> {
    /**
     * Pages are read from this list by position, and its size is the page count.
     */
    public final ArrayList slides;
    public final Context context;
    public final PageTransformer transformer;

    public TutorialAdapter(ArrayList slides, Context context, PageTransformer transformer) {
        this.slides = slides;
        this.context = context;
        this.transformer = transformer;
    }

    @Override
    public SlideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Converts 16 dp to pixels. At density 2.0 this gives 32 px; at 1.33 it gives 21.28, which
        // the cast truncates to 21.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        page.setPadding(padding, padding, padding, padding);
        // ViewPager2 requires each page to fill the pager, hence MATCH_PARENT in both directions.
        page.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A height of 0 with weight 1 lets the image take whatever height the two text views
        // leave.
        page.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(20f);
        page.addView(title);
        TextView content = new TextView(context);
        content.setGravity(Gravity.CENTER);
        page.addView(content);
        return new SlideViewHolder(page, image, title, content);
    }

    @Override
    public void onBindViewHolder(SlideViewHolder holder, int position) {
        TutorialSlide slide = (TutorialSlide) slides.get(position);
        holder.title.setText(slide.title);
        holder.content.setText(slide.content);
        // Glide loads asynchronously. Because the load is tied to this ImageView, a reused
        // holder's earlier request is replaced.
        Glide.with(context).load(slide.imageAssetUrl).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return slides.size();
    }

    public static final class SlideViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView content;

        public SlideViewHolder(View itemView, ImageView image, TextView title, TextView content) {
            super(itemView);
            this.image = image;
            this.title = title;
            this.content = content;
        }
    }
}
