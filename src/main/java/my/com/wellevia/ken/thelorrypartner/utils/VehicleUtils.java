/*
 * Maps numeric vehicle ids to display labels and drawable resources. getVehicleName reads the
 * signed-in user's country from shared preferences on every call. It combines that country with
 * the booking and package strings to choose a label, optionally with a size suffix.
 * getVehicleIconRes uses no stored state: it compares the id against ConstantsV vehicle constants
 * and returns a white or gray drawable depending on availability. The two methods are independent,
 * and neither calls the other.
 */
package my.com.wellevia.ken.thelorrypartner.utils;

import android.text.TextUtils;

import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;

import timber.log.Timber;

/**
 * Stateless helper: both methods are static, and the class has no fields.
 */
public class VehicleUtils {
    /**
     * Returns a label for vehicleId, or an empty string for any id without a case.
     * isWithDimensions only matters for ids whose case checks it (1, 2, 6, 9 and 15 to 20).
     * bookingType and packageTypeSG only matter for id 2 in Singapore.
     */
    public static String getVehicleName(int vehicleId, boolean isWithDimensions, String bookingType, String packageTypeSG) {
        // Each call reads the stored user again, so nothing about the country is cached between
        // calls.
        String country = new SharedPrefManagerV(App.getApp()).getUser().getCountry();
        // Null or empty values become "" so that the equalsIgnoreCase calls in case 2 always run
        // on a non-null receiver.
        if (TextUtils.isEmpty(bookingType)) {
            bookingType = "";
        }
        if (TextUtils.isEmpty(packageTypeSG)) {
            packageTypeSG = "";
        }
        // All three inputs are joined with spaces and logged as one %s argument.
        Timber.d("country is %s", country + " " + bookingType + " " + packageTypeSG);
        switch (vehicleId) {
            // Ids 21 to 33 return fixed labels, with no country or dimension logic.
            case 26:
                return "Double Bak";

            case 27:
                return "Double Box";


            case 31:
                return  "Wing Box Engkel";

            case 32:
                return "Wing Box Tronton";

            case 29:
                return "Fuso Box Engkel";

            case 30:
                return "Fuso Box Tronton";

            case 22:
                return "Pickup Box";

            case 21:
                return "Pickup Bak";

            case 23:
                return "Engkel Bak";

            case 28:
                return "Fuso Bak";

            case 24:
                return "Engkel Box";



            // Singapore gets a length-based name with no suffix. Elsewhere the tonnage name gets "
            // (10 ft)" only when isWithDimensions is set; with false it stays "1 Tonne".
            case 1:  //1 Tonne
                if (country.equalsIgnoreCase(ConstantsV.COUNTRY_SINGAPORE)) {
                    return "Lorry 10ft";
                } else {
                    String name = "1 Tonne";
                    if(isWithDimensions){
                        name = name+" (10 ft)";
                    }

                    return name;
                }

            case 2:  //3 Tonne
                if (country.equalsIgnoreCase(ConstantsV.COUNTRY_SINGAPORE)) {
                    String name = "Lorry 14ft";
                    // Example: Singapore, a bookingType matching BOOKING_TYPE_MOVING_PACKAGE, a
                    // packageTypeSG matching the 4-bedroom type and isWithDimensions true gives
                    // "Lorry 14ft x2 (Single Trip)". The same inputs with false give "Lorry 14ft
                    // x2", and any other booking gives plain "Lorry 14ft".
                    if (bookingType.equalsIgnoreCase(ConstantsV.BOOKING_TYPE_MOVING_PACKAGE) && packageTypeSG.equalsIgnoreCase(ConstantsV.MOVING_PACKAGE_TYPE_4_BEDROOM)) {
                        if (isWithDimensions) {
                            name = name + " x2 (Single Trip)";
                        } else {
                            name = name + " x2";
                        }
                    }
                    return name;
                } else {
                    String name = "3 Tonne";
                    if(isWithDimensions){
                        name = name+" (14 ft)";
                    }
                    return name;
                }

            case 4:  //Van
                // Outside Singapore, ids 4 and 10 differ only by their length suffix. In Singapore
                // both collapse to "Van", the same label as id 25.
                if (!country.equalsIgnoreCase(ConstantsV.COUNTRY_SINGAPORE)) {
                    return "Van (8 ft)";
                }
                return "Van";

            case 10:  //Van
                if (!country.equalsIgnoreCase(ConstantsV.COUNTRY_SINGAPORE)) {
                    return "Van (10 ft)";
                }
                return "Van";

            case 25:  //Van
                return "Van";

            case 9: //4x4
                // Unlike the other country checks, this one tests Malaysia. Any other country,
                // Singapore included, gets the 4WD wording.
                if (country.equalsIgnoreCase(ConstantsV.COUNTRY_MALAYSIA)) {
                    return "4x4 Pickup";
                } else {
                    if (isWithDimensions) {
                        return "4 Wheel Drive";
                    } else {
                        return "4WD";
                    }
                }

            case 8:  //Car
                return "Car";

            case 7: //Motor
                return "Motorcycle";

            case 11:
                return "Barang Tumpang";

            // Ids 3 and 12 share one label by falling through. No dimension flag is checked, so
            // the size is always part of the text.
            case 3:  //5 Tonne
            case 12:
                return "5 Tonne (17 ft)";

            case 13:  //5 Tonne
                return "5 Tonne (20 ft)";


            case 14:  //10 Tonne
                return "10 Tonne (28 ft)";

            // Ids 5 and 14 both read as 10 Tonne and are told apart only by their length.
            case 5: //10 Tonne
                return "10 Tonne (24 ft)";

            case 6: //20 Tonne
                // Ids 6, 15 and 16 all use " (40 ft)" as their suffix. Without dimensions, only
                // the tonnage remains.
                String name20 = "20 Tonne";
                if (isWithDimensions) {
                    name20 = name20+" (40 ft)";
                }
                return name20;

            case 15: //30 Tonne
                String name30 = "30 Tonne";
                if (isWithDimensions) {
                    name30 = name30+" (40 ft)";
                }
                return name30;

            case 16: //40 Tonne
                String name40 = "40 Tonne";
                if (isWithDimensions) {
                    name40 = name40+" (40 ft)";
                }
                return name40;

            // For ids 17 to 20 the flag chooses between a long and an abbreviated wording, rather
            // than just adding a suffix.
            case 18:
                if (isWithDimensions) {
                    return "4 Wheel Drive with Jumbo";
                } else {
                    return "4WD (Jumbo)";
                }

            case 17:  // 4x4 Container
                if (isWithDimensions) {
                    return "4 Wheel Drive with Container";
                } else {
                    return "4WD (Container)";
                }
            case 19:  // 6x6 Container
                if (isWithDimensions) {
                    return "6 Wheel Drive with Container";
                } else {
                    return "6WD (Container)";
                }
            case 20:  // 6x6 NO CONTAINER
                if (isWithDimensions) {
                    return "6 Wheel Drive No Container";
                } else {
                    return "6WD (No Container)";
                }
            case 33:
                return "Tronton";


            // Unknown ids yield "" rather than null.
            default:
                return "";
        }
    }


    /**
     * Returns a drawable id chosen by which group of ConstantsV ids matches. A true isAvailable
     * picks the white or light variant, and false picks gray. Branches are tested in order and the
     * first match wins, so an id listed in two groups would take the earlier icon.
     */
    public static int getVehicleIconRes(int vehicleId, boolean isAvailable) {
        if (vehicleId == ConstantsV.VEHICLE_4x4 || vehicleId == ConstantsV.VEHICLE_PICKUP_TRUCK) {
            return isAvailable ? R.drawable.ic_vehicle_four_by_four_white : R.drawable.ic_vehicle_four_by_four_gray;

        } else if (vehicleId == ConstantsV.VEHICLE_VAN_8FT || vehicleId == ConstantsV.VEHICLE_VAN_10FT || vehicleId == ConstantsV.VEHICLE_VAN) {
            return isAvailable ? R.drawable.ic_vehicle_van_white : R.drawable.ic_vehicle_van_gray;

        } else if (vehicleId == ConstantsV.VEHICLE_ONE_TONNE || vehicleId == ConstantsV.VEHICLE_4X4_JUMBO || vehicleId == ConstantsV.VEHICLE_ENGKEL_BOX || vehicleId == ConstantsV.VEHICLE_FUSO_BOX_ENGKEL) {
            // This icon is shared by ids from several vehicle families, not only the one-tonne
            // lorry.
            return isAvailable ? R.drawable.ic_vehicle_one_tonne_white : R.drawable.ic_vehicle_one_tonne_gray;

        } else if (vehicleId == ConstantsV.VEHICLE_THREE_TONNE_14FT || vehicleId == ConstantsV.VEHICLE_THREE_TONNE_17FT || vehicleId == ConstantsV.VEHICLE_TEN_TONNE || vehicleId == ConstantsV.VEHICLE_TWENTY_TONNE
                ||vehicleId == ConstantsV.VEHICLE_FIVE_TONNE_17FT||vehicleId == ConstantsV.VEHICLE_FIVE_TONNE_20FT||vehicleId == ConstantsV.VEHICLE_TEN_TONNE_28FT||vehicleId == ConstantsV.VEHICLE_THIRTY_TONNE||
                vehicleId == ConstantsV.VEHICLE_FOURTY_TONNE||vehicleId == ConstantsV.VEHICLE_6_WHEEL_CONTAINER||vehicleId == ConstantsV.VEHICLE_DOUBLE_BOX||vehicleId == ConstantsV.VEHICLE_FUSO_BOX_TRONTON) {
            // Every truck id listed in the long condition above shares this one icon.
            return isAvailable ? R.drawable.ic_vehicle_three_five_tonne_white : R.drawable.ic_vehicle_three_five_tonne_gray;

        } else if (vehicleId == ConstantsV.VEHICLE_CAR) {
            return isAvailable ? R.drawable.ic_vehicle_car_white : R.drawable.ic_vehicle_car_gray;

        } else if (vehicleId == ConstantsV.VEHICLE_MOTORCYCLE) {
            return isAvailable ? R.drawable.ic_vehicle_motorcycle_white : R.drawable.ic_vehicle_motorcycle_gray;

        } else if (vehicleId == ConstantsV.VEHICLE_BARANG_TUMPANG) {
            // Returns the gray console icon whatever isAvailable is.
            return R.drawable.ic_job_console_gray;

        } else if (vehicleId == ConstantsV.VEHICLE_PICKUP_CONTAINER) {
            return isAvailable ? R.drawable.ic_vehicle_truck_with_cabinet_white : R.drawable.ic_vehicle_truck_with_cabinet_gray;

        }
        else if (vehicleId == ConstantsV.VEHICLE_6_WHEEL) {
            return isAvailable ? R.drawable.ic_vehicle_6x6_no_container_white : R.drawable.ic_vehicle_6x6_no_container_gray;

        }
        else if (vehicleId == ConstantsV.VEHICLE_PICKUP_BOX) {
            return isAvailable ? R.drawable.ic_vehicle_pickup_box_white : R.drawable.ic_vehicle_pickup_box_gray;

        }
        else if (vehicleId == ConstantsV.VEHICLE_ENGKEL) {
            // For the available state, this branch and the two that follow use "light" drawables
            // rather than "white" ones.
            return isAvailable ? R.drawable.ic_vehicle_engkel_bak_light : R.drawable.ic_vehicle_engkel_bak_gray;

        }
        else if (vehicleId == ConstantsV.VEHICLE_DOUBLE_BAK) {
            return isAvailable ? R.drawable.ic_vehicle_engkel_bak_one_tonne_light : R.drawable.ic_vehicle_engkel_bak_one_tonne_gray;

        }
        else if (vehicleId == ConstantsV.VEHICLE_FUSO_BOX) {
            return isAvailable ? R.drawable.ic_vehicle_engkel_bak_five_tonne_light : R.drawable.ic_vehicle_engkel_bak_five_tonne_gray;

        }
        else if (vehicleId == ConstantsV.VEHICLE_WING_BOX_ENGKEL) {
            return isAvailable ? R.drawable.ic_vehicle_wing_box_engkel_white : R.drawable.ic_vehicle_wing_box_engkel_gray;

        }
        else if (vehicleId == ConstantsV.VEHICLE_WING_BOX_TRONTON) {
            return isAvailable ? R.drawable.ic_vehicle_wing_box_tronton_white : R.drawable.ic_vehicle_wing_box_tronton_gray;

        }
        else if (vehicleId == ConstantsV.VEHICLE_TRONTON) {
            return isAvailable ? R.drawable.ic_vehicle_tronton_white : R.drawable.ic_vehicle_tronton_gray;

        }
        else {
            return isAvailable ? R.drawable.ic_vehicle_car_white : R.drawable.ic_vehicle_four_by_four_gray;
        }

    }
}
