/*
 * A panel whose layout, pages and tab listeners are all built in the constructor, so it works as
 * soon as it is made; init only sets its height. The ViewPager and the two tabs stay in step both
 * ways: a tab click sets the page, and a page change selects the tab. Each page finds its sticker
 * list by probing drawable names when the page is created, not from a fixed count.
 */
package agc.com.ui.modules.messenger.chat.message.view;

import agc.com.databinding.SocialFragmentStickerBinding;
import agc.com.ui.modules.messenger.adapter.StickerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker panel of the chat, shown in place of the keyboard: one page per sticker set (popo,
 * blacy) with a grid of its stickers, and a tab per set to switch pages. A tap on a sticker posts a
 * StickerEvent (see StickerAdapter).
 */
public class StickerView extends FrameLayout {
    /**
     * Stickers per grid row.
     */
    private static final int STICKER_COLUMNS = 4;
    /**
     * The index here is both the page position and the StickerAdapter type, so the tabs work only
     * while STICKER_POPO and STICKER_BLACY equal these indices.
     */
    private static final String[] STICKER_PREFIXES = {"the_popo_", "the_blacy_"};

    private final SocialFragmentStickerBinding binding;

    public StickerView(Context context) {
        super(context);
        // attachToRoot set to true places the inflated layout inside this FrameLayout.
        binding = SocialFragmentStickerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.socialFragmentStickerViewpager.setAdapter(new StickerPagerAdapter());
        binding.socialFragmentStickerViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe moves the tab highlight as well.
                selectTab(position);
            }
        });
        binding.socialFragmentStickerPopo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.socialFragmentStickerViewpager.setCurrentItem(StickerAdapter.STICKER_POPO);
            }
        });
        binding.socialFragmentStickerBlacy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.socialFragmentStickerViewpager.setCurrentItem(StickerAdapter.STICKER_BLACY);
            }
        });
        // No page change fires for the first page, so its tab is highlighted here.
        selectTab(StickerAdapter.STICKER_POPO);
    }

    /**
     * Sizes the panel to the given height in pixels (the keyboard's height).
     */
    public void init(int height) {
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        params.height = height;
        binding.getRoot().setLayoutParams(params);
    }

    private void selectTab(int position) {
        binding.socialFragmentStickerPopo.setSelected(position == StickerAdapter.STICKER_POPO);
        binding.socialFragmentStickerBlacy.setSelected(position == StickerAdapter.STICKER_BLACY);
    }

    /**
     * The numbers 1..n of the stickers of a set whose drawables the app holds ("the_popo_1",
     * "the_popo_2", ...), counted up to the first missing one.
     */
    private List<Integer> findStickers(int stickerType) {
        List<Integer> stickers = new ArrayList<>();
        Context context = getContext();
        int number = 1;
        // getIdentifier gives 0 for a missing name: with the_popo_1 to the_popo_3 present and
        // the_popo_4 missing, the list is [1, 2, 3], and a gap ends the count even if higher
        // numbers exist.
        while (context.getResources().getIdentifier(STICKER_PREFIXES[stickerType] + number, "drawable", context.getPackageName()) != 0) {
            stickers.add(number);
            number++;
        }
        return stickers;
    }

    /**
     * One sticker grid per set; the page position is the set's StickerAdapter type.
     */
    private class StickerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return STICKER_PREFIXES.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new grid is built, and the drawables probed again, each time a page is
            // instantiated.
            RecyclerView recyclerView = new RecyclerView(container.getContext());
            recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), STICKER_COLUMNS));
            StickerAdapter adapter = new StickerAdapter(position);
            adapter.addStickers(findStickers(position));
            recyclerView.setAdapter(adapter);
            // instantiateItem must add the page to the container, and it returns the same view as
            // the page key that isViewFromObject compares.
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the grid built for that page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
