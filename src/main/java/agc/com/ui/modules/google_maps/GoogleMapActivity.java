/*
 * Lets the user fix a position by moving the map under a fixed pin, or by jumping to a searched
 * address. One PlaceDetailModel is the shared state. It is parsed from the intent, replaced by a
 * place-detail response, updated with the camera target whenever the map stops, and serialized
 * back as the result. Search takes two chained requests: the keyword returns suggestions shown in
 * a ListView, and tapping one fetches the full place and moves the camera. Each activity lifecycle
 * call is passed on to the MapView, as the Maps SDK requires.
 */
package agc.com.ui.modules.google_maps;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.suggest_places.PlaceDetailModel;
import agc.com.shared.model.suggest_places.RequestPlaceDetail;
import agc.com.shared.model.suggest_places.RequestStoreSuggestPlace;
import agc.com.shared.model.suggest_places.StoreSuggestPlaceModel;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Picks a delivery position on the map. Opened with "PLACE_DETAIL" (a PlaceDetailModel as JSON,
 * optional) it starts at that place; the buyer can search an address (the shop's place
 * suggestions) or drag the map under the pin. Confirm returns the place, with the pin's
 * coordinates, as JSON under "PLACE_DETAIL".
 */
public class GoogleMapActivity extends BaseActivity {

    /**
     * Zoom used both at the start and after jumping to a picked place.
     */
    private static final float DEFAULT_ZOOM = 16f;
    /**
     * Fallback camera start when the given place has no coordinates.
     */
    private static final LatLng DEFAULT_POSITION = new LatLng(10.7769, 106.7009);

    private MapView mapView;
    private GoogleMap googleMap;
    private EditText edtSearch;
    private ListView lvSuggestions;
    private FontTextView tvAddress;

    /**
     * Never null after initView. It holds the address shown and the coordinates returned.
     */
    private PlaceDetailModel placeDetail;
    /**
     * Kept in the same order as the adapter's description strings, so a list position maps
     * straight to its place.
     */
    private final List<StoreSuggestPlaceModel> suggestions = new ArrayList<>();
    private ArrayAdapter<String> suggestionAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_google_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes creation and the saved state on to the MapView. mapView must already have been
        // found in initView when this line runs.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        View rlActionBar = findViewById(R.id.activity_google_map_rl_action_bar);
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        rlActionBar.setBackgroundColor(colorPrimaryConfig);
        ActionBarBasic actionBar = findViewById(R.id.activity_google_map_action_bar);
        actionBar.setBackgroundColor(colorPrimaryConfig);
        actionBar.setTitle(getString(R.string.google_map_title));
        actionBar.setBackBtnClicked(v -> onBackPressed());

        mapView = findViewById(R.id.activity_google_map_map_view);
        edtSearch = findViewById(R.id.activity_google_map_edt_search);
        lvSuggestions = findViewById(R.id.activity_google_map_lv_suggestions);
        tvAddress = findViewById(R.id.activity_google_map_tv_address);
        FontTextView btnConfirm = findViewById(R.id.activity_google_map_btn_confirm);
        btnConfirm.setText(R.string.btn_confirm);
        btnConfirm.setBackgroundColor(colorPrimaryConfig);
        btnConfirm.setOnClickListener(v -> confirm());

        String placeJson = getIntent().getStringExtra("PLACE_DETAIL");
        // An absent or empty extra, or JSON that parses to null, leaves an empty model. Later code
        // therefore never needs to check placeDetail for null.
        placeDetail = StringUtils.isEmpty(placeJson) ? null : new Gson().fromJson(placeJson, PlaceDetailModel.class);
        if (placeDetail == null) {
            placeDetail = new PlaceDetailModel();
        }
        // Shows the passed place's address, or an empty text for a new model.
        showAddress();

        suggestionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        lvSuggestions.setAdapter(suggestionAdapter);
        // The position indexes suggestions directly. This works because searchPlaces refills the
        // suggestions and the adapter together.
        lvSuggestions.setOnItemClickListener((parent, view, position, id) -> loadPlaceDetail(suggestions.get(position)));
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Handles the keyboard's search action or an Enter key press. The key event can be
            // null for editor actions, hence the check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                searchPlaces(edtSearch.getText().toString().trim());
                return true;
            }
            return false;
        });

        // The map arrives asynchronously, and googleMap stays null until then; confirm and
        // loadPlaceDetail both check for that.
        mapView.getMapAsync(map -> {
            googleMap = map;
            // The camera starts at the given place only when both latitude and longitude are
            // present.
            LatLng start = placeDetail.latitude != null && placeDetail.longitude != null
                    ? new LatLng(placeDetail.latitude, placeDetail.longitude) : DEFAULT_POSITION;
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(start, DEFAULT_ZOOM));
            // The pin stays in the middle: wherever the map rests is the chosen position.
            googleMap.setOnCameraIdleListener(() -> {
                // Runs after user drags and after camera moves made by code. The returned point is
                // therefore where the map rests, not necessarily the searched address's own point.
                LatLng target = googleMap.getCameraPosition().target;
                placeDetail.latitude = target.latitude;
                placeDetail.longitude = target.longitude;
            });
        });
    }

    private String countryCode() {
        // A search is limited to the place's own country when it has one, and otherwise to the
        // store's country.
        return StringUtils.isEmpty(placeDetail.countryCode) ? AppUtils.getStoreCountryCode() : placeDetail.countryCode;
    }

    private void searchPlaces(String keyword) {
        // An empty keyword, after trimming, sends no request.
        if (keyword.isEmpty()) {
            return;
        }
        AppUtils.hideKeyboard(this);
        showLoadingDialog();
        GoSellApi.getGoSellService()
                .getStoreSuggestPlaces(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),
                        new RequestStoreSuggestPlace(keyword, countryCode(), "ADDRESS"))
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<List<StoreSuggestPlaceModel>>>() {
                    @Override
                    public void onSuccess(Response<List<StoreSuggestPlaceModel>> response) {
                        hideLoadingDialog();
                        // On any response the previous suggestions are dropped. An unsuccessful or
                        // empty body leaves the list hidden and shows the no-place message.
                        suggestions.clear();
                        suggestionAdapter.clear();
                        if (response.isSuccessful() && response.body() != null) {
                            suggestions.addAll(response.body());
                            for (StoreSuggestPlaceModel place : suggestions) {
                                suggestionAdapter.add(place.getDescription());
                            }
                        }
                        lvSuggestions.setVisibility(suggestions.isEmpty() ? View.GONE : View.VISIBLE);
                        if (suggestions.isEmpty()) {
                            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.google_map_no_place_found));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure leaves the previous suggestions and their visibility
                        // as they were.
                        hideLoadingDialog();
                        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                    }
                });
    }

    /**
     * Takes the picked suggestion's full address and moves the map to it.
     */
    private void loadPlaceDetail(StoreSuggestPlaceModel place) {
        // Hides the list and fills the search box before the request, so the screen reacts at
        // once.
        lvSuggestions.setVisibility(View.GONE);
        edtSearch.setText(place.getDescription());
        showLoadingDialog();
        GoSellApi.getGoSellService()
                .getPlaceDetail(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), countryCode(), null,
                        new RequestPlaceDetail(place.getPlaceId()))
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<PlaceDetailModel>>() {
                    @Override
                    public void onSuccess(Response<PlaceDetailModel> response) {
                        hideLoadingDialog();
                        if (response.isSuccessful() && response.body() != null) {
                            // The whole model is replaced. The next search's country then comes
                            // from this place, or from the store if the place has none.
                            placeDetail = response.body();
                            showAddress();
                            // When the map is not ready or the place has no coordinates, the
                            // camera stays where it is. confirm still takes the pin position once
                            // the map exists.
                            if (googleMap != null && placeDetail.latitude != null && placeDetail.longitude != null) {
                                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                        new LatLng(placeDetail.latitude, placeDetail.longitude), DEFAULT_ZOOM));
                            }
                        } else {
                            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                    }
                });
    }

    private void showAddress() {
        // Joins the non-empty parts with ", ", adding the separator only after something has been
        // written. For example, address "12 Main St" and city "X" with no address2 give "12 Main
        // St, X".
        StringBuilder address = new StringBuilder();
        if (!StringUtils.isEmpty(placeDetail.address)) address.append(placeDetail.address);
        if (!StringUtils.isEmpty(placeDetail.address2)) address.append(address.length() > 0 ? ", " : "").append(placeDetail.address2);
        if (!StringUtils.isEmpty(placeDetail.city)) address.append(address.length() > 0 ? ", " : "").append(placeDetail.city);
        tvAddress.setText(address.toString());
    }

    private void confirm() {
        // Reads the camera target again, so a position the idle listener has not reported yet is
        // still used.
        if (googleMap != null) {
            LatLng target = googleMap.getCameraPosition().target;
            placeDetail.latitude = target.latitude;
            placeDetail.longitude = target.longitude;
        }
        // Before the map is ready, with no coordinates from the intent or a search, there is
        // nothing to return, so the tap does nothing.
        if (placeDetail.latitude == null || placeDetail.longitude == null) {
            return;
        }
        Intent data = new Intent();
        // The result uses the same JSON extra the activity accepts, so a caller can reopen the map
        // with the previous result.
        data.putExtra("PLACE_DETAIL", new Gson().toJson(placeDetail));
        setResult(RESULT_OK, data);
        finishActivityWithAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView does not draw unless these lifecycle calls reach it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
