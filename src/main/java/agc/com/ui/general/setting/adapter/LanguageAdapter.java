/*
 * Supplies the rows of a language picker list and tracks which language is checked. The list is
 * filled once from the application's supported languages, and the checked language is kept as a
 * code, starting from the user's saved choice. setItemSelected changes that code and redraws the
 * list; onBindViewHolder then shows the check icon on the row whose code matches and records that
 * row's position in curPosition. Row taps go to a listener passed in by the caller, which must map
 * the tapped view back to a position itself.
 */
package agc.com.ui.general.setting.adapter;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.modules.tabs.home.model.MobileConfigLanguageModel;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ItemViewHolder> {

    private ArrayList<MobileConfigLanguageModel> mItems = new ArrayList<>();
    private final View.OnClickListener itemClick;
    private String langCodeSelected = "";
    /**
     * Updated only when the matching row is bound, so it lags behind setItemSelected until the
     * next layout pass.
     */
    private int curPosition = 0;

    public LanguageAdapter(View.OnClickListener itemClick) {
        this.itemClick = itemClick;
        this.mItems.clear();
        this.mItems.addAll(GoSellApplication.getInstance().getAppSupportLanguages());
        langCodeSelected = AppUtils.getUserChangedLang();
    }


    /**
     * Compares codes ignoring case and returns true only when the checked language really changes;
     * tapping the language already checked, such as en while en is checked, returns false and
     * redraws nothing.
     */
    public boolean setItemSelected(int position) {
        String langCode = this.mItems.get(position).getLangCode();
        if (!langCodeSelected.equalsIgnoreCase(langCode)) {
            langCodeSelected = this.mItems.get(position).getLangCode();
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    public MobileConfigLanguageModel getItemModel(int position) {
        // A position out of range is logged and the first item is returned instead; with an empty
        // list that fallback get throws as well.
        try {
            return this.mItems.get(position);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.d(e.toString());
        }
        return this.mItems.get(0);
    }

    public int getCurrentSelectedPosition(){
        return curPosition;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        // Each row view gets the same shared listener, so the view itself is the only hint of
        // which row was tapped.
        view.setOnClickListener(itemClick);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageAdapter.ItemViewHolder holder, int position) {

        MobileConfigLanguageModel model = this.mItems.get(holder.getBindingAdapterPosition());

        if (model.getLangCode().equalsIgnoreCase(langCodeSelected)) {
            curPosition = holder.getBindingAdapterPosition();
            holder.mImg.setVisibility(View.VISIBLE);
        } else {
            holder.mImg.setVisibility(View.GONE);
        }

        // Fall back to a built-in name when the config has none for this language
        if (TextUtils.isEmpty(model.getLangName()) && model.getLangCode() != null) {
            if (model.getLangCode().equalsIgnoreCase("vi")) {
                holder.mLanguageName.setText(R.string.language_vietnamese);
            } else if (model.getLangCode().equalsIgnoreCase("en")) {
                holder.mLanguageName.setText(R.string.language_english);
            } else if (model.getLangCode().equalsIgnoreCase("de")) {
                holder.mLanguageName.setText(R.string.language_german);
            } else if (model.getLangCode().equalsIgnoreCase("fr")) {
                holder.mLanguageName.setText(R.string.language_french);
            } else if (model.getLangCode().equalsIgnoreCase("zh-hans")) {
                holder.mLanguageName.setText(R.string.language_china);
            } else if (model.getLangCode().equalsIgnoreCase("zh-hant")) {
                holder.mLanguageName.setText(R.string.language_taiwan);
            } else {
                // An unknown code without a name is shown as the bare code, so a row for ja would
                // read ja.
                holder.mLanguageName.setText(model.getLangCode());
            }
        } else {
            holder.mLanguageName.setText(model.getLangName());
        }

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_language_checkbox)
        ImageView mImg;

        @BindView(R.id.item_language_name)
        FontTextView mLanguageName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
