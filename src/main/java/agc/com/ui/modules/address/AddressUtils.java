/*
 * Resolves address region codes into region records and display strings by calling the market and
 * GoSell REST services through RxJava Singles, then reports back through small listener
 * interfaces. List methods fetch every country, state, city, district or ward under a parent code.
 * By-code methods look up a single record, check the static maps first and store each successful
 * reply there. First-item methods return element 0 of a list. loadFullAddress chains the by-code
 * lookups in one Single and gives the caller the records plus a joined string, choosing a
 * country-and-state path or a city-district-ward path from the address model. All caches are
 * static, so every caller shares them.
 */
package agc.com.ui.modules.address;

import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.model.CustomerProfileAddressModel;
import agc.com.ui.general.model.ISO3166Model;
import agc.com.ui.modules.partner.create_order.model.CustomerProfileListModel;
import agc.com.utils.AppUtils;
import agc.com.utils.StringUtils;

import android.text.TextUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class AddressUtils {

    /**
     * Country records keyed by the code exactly as passed to loadFullAddress. Only that method
     * reads or writes this map, and nothing in this class removes entries.
     */
    private static Map<String, ISO3166Model> mapCountry = new HashMap<>();
    /**
     * Shared by state and city lookups: loadStateByCode, loadCityByCode and both branches of
     * loadFullAddress all store into and read from this one map, keyed by the raw code. A state
     * code and a city code with identical text therefore resolve to the same entry.
     */
    private static Map<String, ISO3166Model> mapLocation = new HashMap<>();
    /**
     * District records keyed by the code as given, while loadDistrictByCode sends an uppercased
     * copy, so "ab" and "AB" are cached as separate entries even though both produce the same
     * request.
     */
    private static Map<String, ISO3166Model> mapDistrict = new HashMap<>();
    /**
     * Ward records, with the same keying rules as mapDistrict; filled by loadWardByCode and the
     * inside-Vietnam branch of loadFullAddress.
     */
    private static Map<String, ISO3166Model> mapWard = new HashMap<>();

    /**
     * Last country list fetched by getListCountries; loadCountryByCode scans it before going to
     * the network. It is public and mutable, so outside code can also clear or fill it.
     */
    public static List<ISO3166Model> lstCountry = new ArrayList<>();

    /**
     * Fetches every country. When a listener is given and the reply succeeds with a body, it
     * replaces lstCountry's contents before calling onSuccess, so the cache is already current
     * inside the callback. With a null listener the request still runs but lstCountry is left
     * unchanged, because the refresh sits inside the listener check. Transport errors and
     * unsuccessful replies both become onError with no detail.
     */
    public static void getListCountries(final OnListISO3166ModelResponse listener) {
        GoSellApi.getMarketService().getListCountries()
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<List<ISO3166Model>>>() {
                    @Override
                    public void onSuccess(Response<List<ISO3166Model>> response) {
                        if (listener != null) {
                            if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                                List<ISO3166Model> list = response.body();
                                // Clearing before addAll replaces rather than appends, so repeated
                                // calls never duplicate countries in the cache.
                                lstCountry.clear();
                                lstCountry.addAll(list);
                                listener.onSuccess(list);
                            } else {
                                listener.onError();
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                });
    }

    /**
     * Lists the states of a country. The code is uppercased before the request, so "ab" and "AB"
     * fetch the same list. A null code fails at once with onError on the caller's thread, before
     * any request, so listeners must cope with being called synchronously as well as later from
     * the Rx chain.
     */
    public static void getListState(String countryCode, final OnListISO3166ModelResponse listener) {
        if (countryCode != null) {
            GoSellApi.getMarketService().getListState(countryCode.toUpperCase())
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<List<ISO3166Model>>>() {
                        @Override
                        public void onSuccess(Response<List<ISO3166Model>> response) {
                            if (listener != null) {
                                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                                    listener.onSuccess(response.body());
                                } else {
                                    listener.onError();
                                }
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            if (listener != null) {
                                listener.onError();
                            }
                        }
                    });
        } else {
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Same shape as getListState, but lists the cities under the country code. Nothing here is
     * cached, so each call hits the network.
     */
    public static void getListCity(String countryCode, final OnListISO3166ModelResponse listener) {
        if (countryCode != null) {
            GoSellApi.getMarketService().getListCity(countryCode.toUpperCase())
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<List<ISO3166Model>>>() {
                        @Override
                        public void onSuccess(Response<List<ISO3166Model>> response) {
                            if (listener != null) {
                                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                                    listener.onSuccess(response.body());
                                } else {
                                    listener.onError();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (listener != null) {
                                listener.onError();
                            }
                        }
                    });
        } else {
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Lists districts under an uppercased city code. A null code gives an immediate onError and no
     * request; an empty list is passed to onSuccess as is.
     */
    public static void getListDistrict(String cityCode, final OnListISO3166ModelResponse listener) {
        if (cityCode != null) {
            GoSellApi.getMarketService().getListDistrict(cityCode.toUpperCase())
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<List<ISO3166Model>>>() {
                        @Override
                        public void onSuccess(Response<List<ISO3166Model>> response) {
                            if (listener != null) {
                                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                                    listener.onSuccess(response.body());
                                } else {
                                    listener.onError();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (listener != null) {
                                listener.onError();
                            }
                        }
                    });
        } else {
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Lists wards under an uppercased district code, following the same success and error rules as
     * the other list methods.
     */
    public static void getListWard(String districtCode, final OnListISO3166ModelResponse listener) {
        if (districtCode != null) {
            GoSellApi.getMarketService().getListWard(districtCode.toUpperCase())
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<List<ISO3166Model>>>() {
                        @Override
                        public void onSuccess(Response<List<ISO3166Model>> response) {
                            if (listener != null) {
                                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                                    listener.onSuccess(response.body());
                                } else {
                                    listener.onError();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (listener != null) {
                                listener.onError();
                            }
                        }
                    });
        } else {
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Resolves a country from lstCountry by case-insensitive code match and goes to the network
     * only when the cache has no match. The scan does not stop at the first hit, so if two entries
     * share a code the last one wins. On a miss it reloads the whole list through getListCountries
     * and scans again, so an empty lstCountry costs one full list request. A null code gives
     * onError.
     */
    public static void loadCountryByCode(String countryCode, final OnISO3166ModelResponse listener) {
        if (countryCode != null) {
            ISO3166Model country = null;
            for (ISO3166Model item : lstCountry) {
                if (countryCode.equalsIgnoreCase(item.getCode())) {
                    country = item;
                }
            }
            if (country != null) {
                listener.onSuccess(country);
            } else {
                // On a cache miss the refetched list becomes the new lstCountry, so later lookups
                // for other codes can be answered without a request.
                getListCountries(new OnListISO3166ModelResponse() {
                    @Override
                    public void onSuccess(List<ISO3166Model> lstData) {
                        if (lstData != null) {
                            lstCountry.clear();
                            lstCountry.addAll(lstData);

                            ISO3166Model countryTmp = null;
                            for (ISO3166Model item : lstCountry) {
                                if (countryCode.equalsIgnoreCase(item.getCode())) {
                                    countryTmp = item;
                                }
                            }

                            if (countryTmp != null) {
                                listener.onSuccess(countryTmp);
                            }
                        }
                    }

                    @Override
                    public void onError() {
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                });
            }
        } else {
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Looks up one state by code. It serves the state from mapLocation when a non-null entry
     * exists, and otherwise requests it with the uppercased code. A successful reply is cached
     * under the code as given, not the uppercased one, and only when a listener is present,
     * because the put sits inside the listener check. A cache hit calls onSuccess synchronously; a
     * code rejected by StringUtils.isEmpty gives onError.
     */
    public static void loadStateByCode(String stateCode, final OnISO3166ModelResponse listener) {
        if (!StringUtils.isEmpty(stateCode)) {
            // The second test treats a key mapped to null as a miss, so the cached branch never
            // hands null to onSuccess.
            if (!mapLocation.containsKey(stateCode) || mapLocation.get(stateCode) == null) {
                GoSellApi.getMarketService().getStateByCode(stateCode.toUpperCase())
                        .compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribe(new DisposableSingleObserver<Response<ISO3166Model>>() {
                            @Override
                            public void onSuccess(Response<ISO3166Model> response) {
                                if (listener != null) {
                                    if (response != null && response.isSuccessful() && response.body() != null) {
                                        mapLocation.put(stateCode, response.body());
                                        listener.onSuccess(response.body());
                                    } else {
                                        listener.onError();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (listener != null) {
                                    listener.onError();
                                }
                            }
                        });
            } else {
                if (listener != null) {
                    listener.onSuccess(mapLocation.get(stateCode));
                }
            }
        } else {
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Fetches a country's state list and reports only its first element. The element is whatever
     * the service returns first, since nothing here sorts or caches the list.
     */
    public static void loadFirstState(String countryCode, final OnISO3166ModelResponse listener) {
        if (countryCode != null) {
            GoSellApi.getMarketService().getListState(countryCode.toUpperCase())
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<List<ISO3166Model>>>() {
                        @Override
                        public void onSuccess(Response<List<ISO3166Model>> response) {
                            if (listener != null) {
                                // Only the first-item methods treat an empty list as failure; the
                                // list methods such as getListState pass an empty list to
                                // onSuccess.
                                if (response != null && response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                                    listener.onSuccess(response.body().get(0));
                                } else {
                                    listener.onError();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (listener != null) {
                                listener.onError();
                            }
                        }
                    });
        } else {
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Same as loadFirstState, but over the country's city list: element 0 on success, and onError
     * for a null code, a failed request or an empty list.
     */
    public static void loadFirstCity(String countryCode, final OnISO3166ModelResponse listener) {
        if (countryCode != null) {
            GoSellApi.getMarketService().getListCity(countryCode.toUpperCase())
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<List<ISO3166Model>>>() {
                        @Override
                        public void onSuccess(Response<List<ISO3166Model>> response) {
                            if (listener != null) {
                                if (response != null && response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                                    List<ISO3166Model> list = response.body();
                                    if (list.size() > 0) {
                                        listener.onSuccess(list.get(0));
                                    } else {
                                        listener.onError();
                                    }
                                } else {
                                    listener.onError();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (listener != null) {
                                listener.onError();
                            }
                        }
                    });
        } else {
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * City counterpart of loadStateByCode, reading and writing the same mapLocation, so a record
     * cached by either method is returned for the same code text by the other. It sends the
     * uppercased code, caches under the raw code and replies synchronously on a hit.
     */
    public static void loadCityByCode(String cityCode, final OnISO3166ModelResponse listener) {
        if (!StringUtils.isEmpty(cityCode)) {
            if (!mapLocation.containsKey(cityCode) || mapLocation.get(cityCode) == null) {
                GoSellApi.getMarketService().getCityByCode(cityCode.toUpperCase())
                        .compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribe(new DisposableSingleObserver<Response<ISO3166Model>>() {
                            @Override
                            public void onSuccess(Response<ISO3166Model> response) {
                                if (listener != null) {
                                    if (response != null && response.isSuccessful() && response.body() != null) {
                                        mapLocation.put(cityCode, response.body());
                                        listener.onSuccess(response.body());
                                    } else {
                                        listener.onError();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (listener != null) {
                                    listener.onError();
                                }
                            }
                        });
            } else {
                if (listener != null) {
                    listener.onSuccess(mapLocation.get(cityCode));
                }
            }
        } else {
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Reports the first district from the district list of the uppercased city code, with onError
     * for a null code, a failure or no districts.
     */
    public static void loadFirstDistrict(String cityCode, final OnISO3166ModelResponse listener) {
        if (cityCode != null) {
            GoSellApi.getMarketService().getListDistrict(cityCode.toUpperCase())
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<List<ISO3166Model>>>() {
                        @Override
                        public void onSuccess(Response<List<ISO3166Model>> response) {
                            if (listener != null) {
                                if (response != null && response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                                    List<ISO3166Model> list = response.body();
                                    if (list.size() > 0) {
                                        listener.onSuccess(list.get(0));
                                    } else {
                                        listener.onError();
                                    }
                                } else {
                                    listener.onError();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (listener != null) {
                                listener.onError();
                            }
                        }
                    });
        } else {
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Looks up a district using mapDistrict as the cache, with the same rules as loadStateByCode.
     * A non-null entry is returned synchronously. Otherwise the uppercased code is requested, and
     * a successful body is stored under the raw code when a listener exists.
     */
    public static void loadDistrictByCode(String districtCode, final OnISO3166ModelResponse listener) {
        if (!StringUtils.isEmpty(districtCode)) {
            if (!mapDistrict.containsKey(districtCode) || mapDistrict.get(districtCode) == null) {
                GoSellApi.getMarketService().getDistrictByCode(districtCode.toUpperCase())
                        .compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribe(new DisposableSingleObserver<Response<ISO3166Model>>() {
                            @Override
                            public void onSuccess(Response<ISO3166Model> response) {
                                if (listener != null) {
                                    if (response != null && response.isSuccessful() && response.body() != null) {
                                        mapDistrict.put(districtCode, response.body());
                                        listener.onSuccess(response.body());
                                    } else {
                                        listener.onError();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (listener != null) {
                                    listener.onError();
                                }
                            }
                        });
            } else {
                if (listener != null) {
                    listener.onSuccess(mapDistrict.get(districtCode));
                }
            }
        } else {
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Reports the first ward of a district's ward list; each call requests the full list and keeps
     * only element 0.
     */
    public static void loadFirstWard(String districtCode, final OnISO3166ModelResponse listener) {
        if (districtCode != null) {
            GoSellApi.getMarketService().getListWard(districtCode.toUpperCase())
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<List<ISO3166Model>>>() {
                        @Override
                        public void onSuccess(Response<List<ISO3166Model>> response) {
                            if (listener != null) {
                                if (response != null && response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                                    List<ISO3166Model> list = response.body();
                                    if (list.size() > 0) {
                                        listener.onSuccess(list.get(0));
                                    } else {
                                        listener.onError();
                                    }
                                } else {
                                    listener.onError();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (listener != null) {
                                listener.onError();
                            }
                        }
                    });
        } else {
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Ward counterpart of loadDistrictByCode, caching in mapWard under the raw code and requesting
     * with the uppercased one.
     */
    public static void loadWardByCode(String wardCode, final OnISO3166ModelResponse listener) {
        if (!StringUtils.isEmpty(wardCode)) {
            if (!mapWard.containsKey(wardCode) || mapWard.get(wardCode) == null) {
                GoSellApi.getMarketService().getWardByCode(wardCode.toUpperCase())
                        .compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribe(new DisposableSingleObserver<Response<ISO3166Model>>() {
                            @Override
                            public void onSuccess(Response<ISO3166Model> response) {
                                if (listener != null) {
                                    if (response != null && response.isSuccessful() && response.body() != null) {
                                        mapWard.put(wardCode, response.body());
                                        listener.onSuccess(response.body());
                                    } else {
                                        listener.onError();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (listener != null) {
                                    listener.onError();
                                }
                            }
                        });
            } else {
                if (listener != null) {
                    listener.onSuccess(mapWard.get(wardCode));
                }
            }
        } else {
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Overload that keeps the country name at the end of the built string.
     */
    public static void loadFullAddress(CustomerProfileAddressModel addressModel, final OnGroupISO3166ModelResponse listener) {
        loadFullAddress(addressModel, false, listener);
    }

    /**
     * Builds the display address for addressModel. Outside Vietnam it resolves country then state
     * into a two-element list; inside Vietnam it resolves city, district and ward into a
     * three-element list. The lookups run one after another inside a single Single, and the result
     * arrives in one callback: first the structured records, then the joined string. A missing
     * code or unsuccessful reply inserts an empty ISO3166Model, which keeps the list size and
     * positions fixed. A null addressModel returns without calling the listener.
     */
    public static void loadFullAddress(CustomerProfileAddressModel addressModel, boolean withoutCountry, final OnGroupISO3166ModelResponse listener) {
        if (addressModel != null) {
            // The model's isOutSideVietnamAddress flag chooses between the two-level and the
            // three-level lookup, and so which structured callback the listener receives.
            if (addressModel.isOutSideVietnamAddress()) {
                final String countryCode = addressModel.getCountryCode();
                final String stateCode = addressModel.getLocationCode();

                // A null country code ends early with an empty string through onSuccess alone, and
                // neither structured callback fires. An empty but non-null code continues instead
                // and yields a placeholder country.
                if (countryCode == null) {
                    listener.onSuccess("");
                    return;
                }

                // The blocking execute() calls run wherever the composed transformer subscribes
                // this Single. An exception thrown by any of them ends subscribe, and
                // Single.create delivers it as an error, which the observer below reports as
                // listener.onError; any lookups already made are discarded.
                Single.create(new SingleOnSubscribe<List<ISO3166Model>>() {
                    @Override
                    public void subscribe(SingleEmitter<List<ISO3166Model>> emitter) throws Exception {
                        List<ISO3166Model> lstData = new ArrayList<>();

                        if (!StringUtils.isEmpty(countryCode)) {
                            if (mapCountry.containsKey(countryCode)) {
                                lstData.add(mapCountry.get(countryCode));
                            } else {
                                // Unlike the async by-code methods, these synchronous requests
                                // send the code as given, without uppercasing, and cache under
                                // that same text.
                                Response<ISO3166Model> response = GoSellApi.getMarketService().getCountryByCodeSync(countryCode).execute();
                                if (response.isSuccessful() && response.body() != null) {
                                    mapCountry.put(countryCode, response.body());
                                    lstData.add(response.body());
                                } else {
                                    // A placeholder keeps the country at index 0 even when the
                                    // lookup fails, so index 1 is always the state.
                                    lstData.add(new ISO3166Model());
                                }
                            }
                        } else {
                            lstData.add(new ISO3166Model());
                        }

                        // The state code comes from getLocationCode, the same field the inside
                        // branch reads as the city code, which is why both share mapLocation.
                        if (!StringUtils.isEmpty(stateCode)) {
                            if (mapLocation.containsKey(stateCode)) {
                                lstData.add(mapLocation.get(stateCode));
                            } else {
                                Response<ISO3166Model> response = GoSellApi.getMarketService().getStateByCodeSync(stateCode).execute();
                                if (response.isSuccessful() && response.body() != null) {
                                    mapLocation.put(stateCode, response.body());
                                    lstData.add(response.body());
                                } else {
                                    lstData.add(new ISO3166Model());
                                }
                            }
                        } else {
                            lstData.add(new ISO3166Model());
                        }

                        // Emitted even when both entries are placeholders; failure reaches the
                        // observer only as an exception, never as missing data.
                        emitter.onSuccess(lstData);
                    }
                }).compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new DisposableSingleObserver<List<ISO3166Model>>() {
                    @Override
                    public void onSuccess(List<ISO3166Model> lstData) {
                        if (listener != null) {
                            // Every path through subscribe adds exactly one item for country and
                            // one for state, so a completed lookup arrives here with size 2.
                            if (lstData != null && lstData.size() == 2) {

                                // onSuccessOutsideVietnam is called before onSuccess(address), so
                                // a listener can keep the records before the string arrives.
                                listener.onSuccessOutsideVietnam(lstData.get(0), lstData.get(1));

                                String address = generateAddressStringOutsideVietnam(addressModel, lstData.get(0), lstData.get(1), withoutCountry);
                                listener.onSuccess(address);
                            } else {
                                listener.onError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                });
            } else {
                // Inside Vietnam the location code is treated as a city code; district and ward
                // come from their own fields.
                final String cityCode = addressModel.getLocationCode();
                final String districtCode = addressModel.getDistrictCode();
                final String wardCode = addressModel.getWardCode();

                Single.create(new SingleOnSubscribe<List<ISO3166Model>>() {
                    @Override
                    public void subscribe(SingleEmitter<List<ISO3166Model>> emitter) throws Exception {
                        List<ISO3166Model> lstData = new ArrayList<>();

                        // A code is looked up only if it is non-empty and, once trimmed, contains
                        // no whitespace. For example, " ab " passes and is requested and cached
                        // untrimmed, while "a b" or "   " is replaced by a placeholder without any
                        // request.
                        if (!StringUtils.isEmpty(cityCode) && cityCode.trim().matches("\\S+")) {
                            if (mapLocation.containsKey(cityCode)) {
                                lstData.add(mapLocation.get(cityCode));
                            } else {
                                Response<ISO3166Model> response = GoSellApi.getMarketService().getCityByCodeSync(cityCode).execute();
                                if (response.isSuccessful() && response.body() != null) {
                                    mapLocation.put(cityCode, response.body());
                                    lstData.add(response.body());
                                } else {
                                    lstData.add(new ISO3166Model());
                                }
                            }
                        } else {
                            lstData.add(new ISO3166Model());
                        }

                        if (!StringUtils.isEmpty(districtCode) && districtCode.trim().matches("\\S+")) {
                            if (mapDistrict.containsKey(districtCode)) {
                                lstData.add(mapDistrict.get(districtCode));
                            } else {
                                Response<ISO3166Model> response = GoSellApi.getMarketService().getDistrictByCodeSync(districtCode).execute();
                                if (response.isSuccessful() && response.body() != null) {
                                    mapDistrict.put(districtCode, response.body());
                                    lstData.add(response.body());
                                } else {
                                    lstData.add(new ISO3166Model());
                                }
                            }
                        } else {
                            lstData.add(new ISO3166Model());
                        }

                        if (!StringUtils.isEmpty(wardCode) && wardCode.trim().matches("\\S+")) {
                            if (mapWard.containsKey(wardCode)) {
                                lstData.add(mapWard.get(wardCode));
                            } else {
                                Response<ISO3166Model> response = GoSellApi.getMarketService().getWardByCodeSync(wardCode).execute();
                                if (response.isSuccessful() && response.body() != null) {
                                    mapWard.put(wardCode, response.body());
                                    lstData.add(response.body());
                                } else {
                                    lstData.add(new ISO3166Model());
                                }
                            }
                        } else {
                            lstData.add(new ISO3166Model());
                        }

                        // Always three entries, in city, district, ward order, matching the
                        // indices the observer reads.
                        emitter.onSuccess(lstData);
                    }
                }).compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new DisposableSingleObserver<List<ISO3166Model>>() {
                    @Override
                    public void onSuccess(List<ISO3166Model> lstData) {
                        if (listener != null) {
                            if (lstData != null && lstData.size() == 3) {

                                // Structured records first, then the joined string, in the same
                                // order as the outside branch.
                                listener.onSuccessInsideVietnam(lstData.get(0), lstData.get(1), lstData.get(2));

                                String address = generateAddressStringInsideVietnam(addressModel, lstData.get(0), lstData.get(1), lstData.get(2), withoutCountry);
                                listener.onSuccess(address);
                            } else {
                                listener.onError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                });
            }
        }
    }

    /**
     * Joins the outside-Vietnam parts with ", " in the order street, second street line, free-text
     * city, state name, zip code, country name, and skips any part that StringUtils.isEmpty
     * reports empty. For example, address "A", city "C", state display "S", zip "Z" and
     * withoutCountry true give "A, C, S, Z". A null addressModel returns "".
     */
    private static String generateAddressStringOutsideVietnam(CustomerProfileAddressModel addressModel, ISO3166Model country, ISO3166Model state, boolean withoutCountry) {
        String address = "";
        if (addressModel != null) {

            // The street line only replaces the empty start when it is non-null; it skips the
            // emptiness check the later parts get.
            if (addressModel.getAddress() != null) {
                address = addressModel.getAddress();
            }

            if (!StringUtils.isEmpty(addressModel.getAddress2())) {
                address = address + ", " + addressModel.getAddress2();
            }

            if (!StringUtils.isEmpty(addressModel.getCity())) {
                address = address + ", " + addressModel.getCity();
            }

            if (state != null && !StringUtils.isEmpty(state.getDisplayName())) {
                address = address + ", " + state.getDisplayName();
            }

            if (!StringUtils.isEmpty(addressModel.getZipCode())) {
                address = address + ", " + addressModel.getZipCode();
            }

            // withoutCountry drops only the final country name; the state still appears.
            if (!withoutCountry) {
                if (country != null && !StringUtils.isEmpty(country.getDisplayName())) {
                    address = address + ", " + country.getDisplayName();
                }
            }
        }
        return address;
    }

    /**
     * Joins street, ward, district and city names with ", ", most specific first, and appends the
     * localized R.string.general_vietnam text unless withoutCountry is set. For example, address
     * "A", ward "W", district "D", an empty city name and withoutCountry false give "A, W, D, "
     * followed by the Vietnam string.
     */
    private static String generateAddressStringInsideVietnam(CustomerProfileAddressModel addressModel, ISO3166Model city, ISO3166Model district, ISO3166Model ward, boolean withoutCountry) {
        String address = "";
        if (addressModel != null) {

            if (addressModel.getAddress() != null) {
                address = addressModel.getAddress();
            }

            if (ward != null && !StringUtils.isEmpty(ward.getDisplayName())) {
                address = address + ", " + ward.getDisplayName();
            }

            if (district != null && !StringUtils.isEmpty(district.getDisplayName())) {
                address = address + ", " + district.getDisplayName();
            }

            if (city != null && !StringUtils.isEmpty(city.getDisplayName())) {
                address = address + ", " + city.getDisplayName();
            }

            // Unlike the outside variant, the country text comes from a string resource rather
            // than a fetched record, so it is added even when every lookup failed.
            if (!withoutCountry) {
                address = address + ", " + AppUtils.getString(R.string.general_vietnam);
            }
        }
        return address;
    }

    /**
     * Fetches the saved address for the given store and user from the GoSell service and passes
     * the body on. An unsuccessful reply, a null body or a transport error becomes onError. The
     * returned model is the type loadFullAddress and generateAddressFull take.
     */
    public static void getFromCustomerProfile(String storeId, String userId, final OnGetAddressFromCustomerProfileResponse listener) {
        GoSellApi.getGoSellService().getCustomerAddress(storeId, userId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<CustomerProfileAddressModel>>() {
                    @Override
                    public void onSuccess(Response<CustomerProfileAddressModel> response) {
                        if (listener != null) {
                            if (response != null && response.isSuccessful() && response.body() != null) {
                                listener.onSuccess(response.body());
                            } else {
                                listener.onError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                });
    }

    /**
     * Sends addressModel to the GoSell service. Success depends only on the HTTP status; the
     * string body of the reply is not read.
     */
    public static void saveAddressToProfile(CustomerProfileAddressModel addressModel, final OnSaveAddressToProfileResponse listener) {
        GoSellApi.getGoSellService().saveCustomerAddress(addressModel)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<String>>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (listener != null) {
                            if (response != null && response.isSuccessful()) {
                                listener.onSuccess();
                            } else {
                                listener.onError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                });
    }

    /**
     * Builds a display string synchronously from already-resolved names, with no network or cache
     * use. The free-text parts come from addressModel and the region names from addressFull.
     * addressModel must be non-null, since it is dereferenced at once. A null addressFull is
     * swapped for an empty one so its parts drop out, and TextUtils.isEmpty skips null and
     * zero-length parts.
     */
    public static String generateAddressFull(CustomerProfileAddressModel addressModel, CustomerProfileListModel.CustomerAddressFull addressFull) {
        String address = "";
        StringBuilder stringAddressFormat = new StringBuilder();
        if (addressFull == null)
            addressFull = new CustomerProfileListModel.CustomerAddressFull();
        // Outside Vietnam the order is street, second line, typed city, addressFull's city name,
        // zip, country, and both city fields are appended when both are present. For example,
        // address "A", city "C", addressFull city "S", zip "Z" and country "K" give "A, C, S, Z,
        // K".
        if (addressModel.isOutSideVietnamAddress()) {
            stringAddressFormat.append(addressModel.getAddress() != null ? addressModel.getAddress() : address);
            if (!TextUtils.isEmpty(addressModel.getAddress2())) {
                stringAddressFormat.append(", ").append(addressModel.getAddress2());
            }
            if (!TextUtils.isEmpty(addressModel.getCity())) {
                stringAddressFormat.append(", ").append(addressModel.getCity());
            }
            if (!TextUtils.isEmpty(addressFull.getCity())) {
                stringAddressFormat.append(", ").append(addressFull.getCity());
            }
            if (!TextUtils.isEmpty(addressModel.getZipCode())) {
                stringAddressFormat.append(", ").append(addressModel.getZipCode());
            }
            if (!TextUtils.isEmpty(addressFull.getCountry())) {
                stringAddressFormat.append(", ").append(addressFull.getCountry());
            }
        } else {
            // Inside Vietnam the order is street, ward, district, city, country, with all region
            // names taken from addressFull. The country is appended only when addressFull carries
            // it, unlike in generateAddressStringInsideVietnam.
            stringAddressFormat.append(addressModel.getAddress() != null ? addressModel.getAddress() : address);
            if (!TextUtils.isEmpty(addressFull.getWard())) {
                stringAddressFormat.append(", ").append(addressFull.getWard());
            }
            if (!TextUtils.isEmpty(addressFull.getDistrict())) {
                stringAddressFormat.append(", ").append(addressFull.getDistrict());
            }
            if (!TextUtils.isEmpty(addressFull.getCity())) {
                stringAddressFormat.append(", ").append(addressFull.getCity());
            }
            if (!TextUtils.isEmpty(addressFull.getCountry())) {
                stringAddressFormat.append(", ").append(addressFull.getCountry());
            }
        }
        address = stringAddressFormat.toString();
        return address;
    }

    /**
     * Callback for the list methods; when a listener is supplied, exactly one of the two methods
     * is called per request.
     */
    public interface OnListISO3166ModelResponse {
        void onSuccess(List<ISO3166Model> lstData);

        void onError();
    }

    /**
     * Callback for single-record lookups. onError carries no cause, so transport failures,
     * unsuccessful replies and empty codes look the same to the caller.
     */
    public interface OnISO3166ModelResponse {
        void onSuccess(ISO3166Model _ISO3166Model);

        void onError();
    }

    /**
     * Callback for loadFullAddress. On success, the structured method matching the address's side
     * of the border fires, followed by onSuccess with the joined string. A null country code
     * outside Vietnam produces onSuccess("") alone.
     */
    public interface OnGroupISO3166ModelResponse {
        void onSuccessInsideVietnam(ISO3166Model _City, ISO3166Model _District, ISO3166Model _Ward);

        void onSuccessOutsideVietnam(ISO3166Model _Country, ISO3166Model _State);

        void onSuccess(String address);

        void onError();
    }

    /**
     * Receives the address model returned by getFromCustomerProfile, or onError for any failure.
     */
    public interface OnGetAddressFromCustomerProfileResponse {
        void onSuccess(CustomerProfileAddressModel _CustomerProfileAddressModel);

        void onError();
    }

    /**
     * Receives a bare success signal from saveAddressToProfile; no saved data is returned.
     */
    public interface OnSaveAddressToProfileResponse {
        void onSuccess();

        void onError();
    }
}
