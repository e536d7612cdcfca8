/*
 * Settings shared by the Baidu stand-ins (location client, geocoder, POI search): where "the
 * device" is. System properties, defaults in Beijing's Dongcheng district.
 */
package baidustub;

public final class DeviceLocation {

    private DeviceLocation() {
    }

    public static double latitude() {
        return Double.parseDouble(System.getProperty("location.latitude", "39.9087"));
    }

    public static double longitude() {
        return Double.parseDouble(System.getProperty("location.longitude", "116.3975"));
    }

    public static String province() {
        return System.getProperty("location.province", "北京市");
    }

    public static String city() {
        return System.getProperty("location.city", "北京市");
    }

    public static String district() {
        return System.getProperty("location.district", "东城区");
    }

    public static String adcode() {
        return System.getProperty("location.adcode", "110101");
    }

    public static String address() {
        return System.getProperty("location.address", "北京市东城区东长安街");
    }
}
