/*
 * Shows a list of cities and marks as selected the entries equal to the default city passed to
 * setData. Each row shows the local or the foreign name, depending on the flag, and a drawable
 * found by the city's image name. The last row's label is instead taken from a translation table
 * keyed by the current language. Clicking a row clears every entry's selected flag, sets it on the
 * clicked entry, redraws the list and emits that city on a PublishSubject that callers reach
 * through asObservable. The selection lives in the City objects themselves, which are the same
 * instances the caller passed in.
 */
package agc.com.ui.modules.messenger.adapter;

import agc.com.R;
import agc.com.ui.modules.messenger.model.City;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {

    /**
     * The adapter's own list. setData clears and refills it, and getData returns this same list,
     * not a copy.
     */
    private List<City> cityList;
    private City defaultCity;
    private String currentCountryCode;
    private String currentLanguage;

    /**
     * Created once in the constructor, so subscribers keep receiving clicks across later setData
     * calls.
     */
    private PublishSubject<City> observable;
    private JSONObject translateOther;
    private boolean showLocalLanguage;

    public CityAdapter() {
        cityList = new ArrayList<>();
        observable = PublishSubject.create();
    }

    public void setData(List<City> cityList,
                        boolean showLocalLanguage,
                        final City city,
                        JSONObject translateOther,
                        final String currentCountryCode,
                        final String currentLanguage
    ) {
        // A null or empty list leaves the previous data and settings untouched and triggers no
        // redraw.
        if (cityList != null && (cityList == null || cityList.size() != 0)) {
            this.defaultCity = city;
            this.currentCountryCode = currentCountryCode;
            this.currentLanguage = currentLanguage;
            this.translateOther = translateOther;
            this.showLocalLanguage = showLocalLanguage;
            this.cityList.clear();
            // No scheduler is given, so the stream runs synchronously here and cityList is fully
            // refilled before notifyDataSetChanged.
            Observable.fromIterable(cityList)
                    .map(new Function<City, City>() {
                        @Override
                        public City apply(City item) throws Exception {
                            // Selection uses equals, so a default city equal to two entries marks
                            // both. A null default leaves every entry unselected.
                            if (defaultCity != null && defaultCity.equals(item)) {
                                item.setSelected(true);
                            } else {
                                item.setSelected(false);
                            }
                            return item;
                        }
                    })
                    .subscribe(new Consumer<City>() {
                        @Override
                        public void accept(City city) throws Exception {
                            CityAdapter.this.cityList.add(city);
                        }
                    });
            notifyDataSetChanged();
        }
    }

    public List<City> getData() {
        return this.cityList;
    }

    /**
     * A PublishSubject only delivers clicks that happen after a subscriber attaches.
     */
    public PublishSubject asObservable() {
        return observable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.social_item_city, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(cityList.get(position));
    }

    @Override
    public int getItemCount() {
        return cityList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.social_item_city_image)
        ImageView ivCityImage;

        @BindView(R.id.social_item_city_icon_location)
        ImageView ivLocation;

        @BindView(R.id.social_item_city_name)
        FontTextView tvCityName;

        @BindView(R.id.social_item_city_container)
        FrameLayout flContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(City city) {

            if (showLocalLanguage) {
                tvCityName.setText(city.getLocalName());
            } else {
                tvCityName.setText(city.getForeignName());
            }

            // The last entry is the "other" item, labelled in the current language
            if (this.getAdapterPosition() == cityList.size() - 1) {
                // translateOther must be non-null whenever the list has items, because optString
                // is called on it for the last position.
                tvCityName.setText(translateOther.optString(currentLanguage));
            }

            // An unselected row hides the location icon and uses the plain background. A selected
            // row shows the icon and the selected background.
            if (!city.isSelected()) {
                ivLocation.setVisibility(View.GONE);
                flContainer.setBackgroundResource(R.drawable.bg_city_none);
            } else {
                ivLocation.setVisibility(View.VISIBLE);
                ivLocation.setImageResource(R.drawable.ic_location_selected);
                flContainer.setBackgroundResource(R.drawable.bg_city_selected);
            }

            // getIdentifier resolves the image name as a drawable in this app's package and
            // returns 0 when no drawable has that name.
            int id = ivCityImage.getContext().getResources()
                    .getIdentifier(city.getImage(), "drawable", ivCityImage.getContext().getPackageName());
            ivCityImage.setImageResource(id);
        }

        @OnClick(R.id.social_item_city_container)
        public void cityClicked() {

            // The map pass first clears the flag on every entry. doOnComplete runs only after that
            // pass, so setting the clicked entry afterwards leaves it selected. If the order were
            // reversed, the clearing would undo the new selection.
            Observable.fromIterable(cityList)
                    .map(new Function<City, City>() {
                        @Override
                        public City apply(City item) throws Exception {
                            item.setSelected(false);
                            return item;
                        }
                    })
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            // The position is read when the click is handled, so it reflects where
                            // the row sits at that moment.
                            final City city = cityList.get(getAdapterPosition());
                            city.setSelected(true);
                            notifyDataSetChanged();
                            // The city is emitted after the redraw is requested, with its flag
                            // already set.
                            observable.onNext(city);
                        }
                    })
                    .subscribe();
        }
    }
}
