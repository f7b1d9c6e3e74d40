package agc.com.shared.model;

/**
 * Package information sent as "packageInfo" in the shipping fee request. No caller fills it yet, so
 * it is sent empty or left null.
 */
public class PackageInformationRequest {
}
