/*
 * Holds the two navigation arguments of the location screen in a map, keyed "action_type" and
 * "selected_location", and converts them to and from a Bundle or a SavedStateHandle. Both keys
 * must be present when reading. action_type must also be non-null, while selected_location may be
 * null. The writers copy only keys that exist, and every instance built through the readers or the
 * Builder holds both. equals and hashCode compare by these two values, and Builder lets callers
 * construct or copy-and-edit a set of arguments.
 */
package agc.com.ui.modules.booking.service_booking.choose_location;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ServiceBookingChooseLocationFragmentArgs implements NavArgs {
  /**
   * This raw map is keyed by argument name. A key mapped to null is kept apart from a key that is
   * absent.
   */
  private final HashMap arguments = new HashMap();
  private ServiceBookingChooseLocationFragmentArgs() {
  }
  private ServiceBookingChooseLocationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }
  @SuppressWarnings("unchecked")
  public static ServiceBookingChooseLocationFragmentArgs fromBundle(Bundle bundle) {
    ServiceBookingChooseLocationFragmentArgs __result = new ServiceBookingChooseLocationFragmentArgs();
    // The class loader is set before any value is read, so the Bundle unparcels its contents with
    // this class's loader.
    bundle.setClassLoader(ServiceBookingChooseLocationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("action_type")) {
      String actionType;
      actionType = bundle.getString("action_type");
      if (actionType == null) {
        throw new IllegalArgumentException("Argument \"action_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("action_type", actionType);
    } else {
      throw new IllegalArgumentException("Required argument \"action_type\" is missing and does not have an android:defaultValue");
    }
    // Unlike action_type, the key is required but its value may be null; a stored null passes
    // through.
    if (bundle.containsKey("selected_location")) {
      String selectedLocation;
      selectedLocation = bundle.getString("selected_location");
      __result.arguments.put("selected_location", selectedLocation);
    } else {
      throw new IllegalArgumentException("Required argument \"selected_location\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }
  @SuppressWarnings("unchecked")
  public static ServiceBookingChooseLocationFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    ServiceBookingChooseLocationFragmentArgs __result = new ServiceBookingChooseLocationFragmentArgs();
    // This follows the same rules as fromBundle, reading from the handle instead of a Bundle.
    if (savedStateHandle.contains("action_type")) {
      String actionType;
      actionType = savedStateHandle.get("action_type");
      if (actionType == null) {
        throw new IllegalArgumentException("Argument \"action_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("action_type", actionType);
    } else {
      throw new IllegalArgumentException("Required argument \"action_type\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("selected_location")) {
      String selectedLocation;
      selectedLocation = savedStateHandle.get("selected_location");
      __result.arguments.put("selected_location", selectedLocation);
    } else {
      throw new IllegalArgumentException("Required argument \"selected_location\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }
  @SuppressWarnings("unchecked")
  public String getActionType() {
    return (String) arguments.get("action_type");
  }
  @SuppressWarnings("unchecked")
  public String getSelectedLocation() {
    return (String) arguments.get("selected_location");
  }
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Absent keys are skipped rather than written as null, so a round trip keeps the difference
    // between missing and null.
    if (arguments.containsKey("action_type")) {
      String actionType = (String) arguments.get("action_type");
      __result.putString("action_type", actionType);
    }
    if (arguments.containsKey("selected_location")) {
      String selectedLocation = (String) arguments.get("selected_location");
      __result.putString("selected_location", selectedLocation);
    }
    return __result;
  }
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // This builds a fresh handle holding only the keys present, matching toBundle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("action_type")) {
      String actionType = (String) arguments.get("action_type");
      __result.set("action_type", actionType);
    }
    if (arguments.containsKey("selected_location")) {
      String selectedLocation = (String) arguments.get("selected_location");
      __result.set("selected_location", selectedLocation);
    }
    return __result;
  }
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ServiceBookingChooseLocationFragmentArgs that = (ServiceBookingChooseLocationFragmentArgs) object;
    // Presence is compared before value, so an object missing a key never equals one that maps it
    // to null.
    if (arguments.containsKey("action_type") != that.arguments.containsKey("action_type")) {
      return false;
    }
    if (getActionType() != null ? !getActionType().equals(that.getActionType()) : that.getActionType() != null) {
      return false;
    }
    if (arguments.containsKey("selected_location") != that.arguments.containsKey("selected_location")) {
      return false;
    }
    if (getSelectedLocation() != null ? !getSelectedLocation().equals(that.getSelectedLocation()) : that.getSelectedLocation() != null) {
      return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int result = 1;
    // This uses the usual 31-multiplier combination with 0 for null. With both values null the
    // result is 31 * (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getActionType() != null ? getActionType().hashCode() : 0);
    result = 31 * result + (getSelectedLocation() != null ? getSelectedLocation().hashCode() : 0);
    return result;
  }
  @Override
  public String toString() {
    return "ServiceBookingChooseLocationFragmentArgs{"
        + "actionType=" + getActionType()
        + ", selectedLocation=" + getSelectedLocation()
        + "}";
  }
  /**
   * Builder keeps its own map. Building copies it again through the private constructor's putAll,
   * so editing the Builder afterwards does not change arguments already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();
    public Builder(ServiceBookingChooseLocationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }
    /**
     * This enforces the same non-null rule on action_type as the readers; selectedLocation may be
     * null.
     */
    public Builder(String actionType, String selectedLocation) {
      if (actionType == null) {
        throw new IllegalArgumentException("Argument \"action_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("action_type", actionType);
      this.arguments.put("selected_location", selectedLocation);
    }
    public ServiceBookingChooseLocationFragmentArgs build() {
      ServiceBookingChooseLocationFragmentArgs result = new ServiceBookingChooseLocationFragmentArgs(arguments);
      return result;
    }
    public Builder setActionType(String actionType) {
      if (actionType == null) {
        throw new IllegalArgumentException("Argument \"action_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("action_type", actionType);
      return this;
    }
    /**
     * There is no null check here, matching the nullable selected_location argument.
     */
    public Builder setSelectedLocation(String selectedLocation) {
      this.arguments.put("selected_location", selectedLocation);
      return this;
    }
    @SuppressWarnings("unchecked")
    public String getActionType() {
      return (String) arguments.get("action_type");
    }
    @SuppressWarnings("unchecked")
    public String getSelectedLocation() {
      return (String) arguments.get("selected_location");
    }
  }
}
