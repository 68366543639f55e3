/*
 * Receives a JSON object whose keys are the strings "1" through "33", each holding a list of
 * VehicleModelV. Gson puts each list into the public field named in its annotation. A key missing
 * from the response leaves its field null, not an empty list, so readers must check for null
 * before iterating.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleListModel {

    /**
     * Keys are matched as exact strings, so "01" or a key outside the mapped set such as "34" is
     * not picked up; Gson skips unknown keys.
     */
    @SerializedName("1")
    public List<VehicleModelV> OneTonneVehicle;
    @SerializedName("2")
    public List<VehicleModelV> ThreeTonne14ftVehicle;
    @SerializedName("3")
    public List<VehicleModelV> ThreeTonne17ftVehicle;
    @SerializedName("4")
    public List<VehicleModelV> Van8ftVehicle;
    @SerializedName("5")
    public List<VehicleModelV> TenTonneVehicle;
    @SerializedName("6")
    public List<VehicleModelV> TwentyTonneVehicle;
    @SerializedName("7")
    public List<VehicleModelV> MotorcycleVehicle;
    @SerializedName("8")
    public List<VehicleModelV> CarVehicle;
    @SerializedName("9")
    public List<VehicleModelV> FourByFourVehicle;
    @SerializedName("10")
    public List<VehicleModelV> Van10ftVehicle;
    /**
     * Field names stand as given. Renaming a field does not change its mapping, because the
     * serialized name fixes the JSON key.
     */
    @SerializedName("11")
    public List<VehicleModelV> BarangTumpangVehicle;
    @SerializedName("12")
    public List<VehicleModelV> FiveTonne17ftVehicle;
    @SerializedName("13")
    public List<VehicleModelV> FiveTonne20ftVehicle;
    @SerializedName("14")
    public List<VehicleModelV> TenTonne28ftVehicle;
    @SerializedName("15")
    public List<VehicleModelV> ThirtyTonneVehicle;
    @SerializedName("16")
    public List<VehicleModelV> FourtyTonneVehicle;
    @SerializedName("17")
    public List<VehicleModelV> PickupContainerVehicle;
    @SerializedName("18")
    public List<VehicleModelV> FourByFourJumboVehicle;
    @SerializedName("19")
    public List<VehicleModelV> SixWheelContainerVehicle;
    @SerializedName("20")
    public List<VehicleModelV> SixWheelVehicle;
    @SerializedName("21")
    public List<VehicleModelV> PickupTruckVehicle;
    @SerializedName("22")
    public List<VehicleModelV> PickupBoxVehicle;
    @SerializedName("23")
    public List<VehicleModelV> EngkelVehicle;
    @SerializedName("24")
    public List<VehicleModelV> EngkelBoxVehicle;
    @SerializedName("25")
    public List<VehicleModelV> VanVehicle;
    @SerializedName("26")
    public List<VehicleModelV> DoubleBakVehicle;
    @SerializedName("27")
    public List<VehicleModelV> DoubleBoxVehicle;
    @SerializedName("28")
    public List<VehicleModelV> FusoBoxVehicle;
    @SerializedName("29")
    public List<VehicleModelV> FusoBoxEngkelVehicle;
    @SerializedName("30")
    public List<VehicleModelV> FusoBoxTrontonVehicle;
    @SerializedName("31")
    public List<VehicleModelV> WingBoxEngkelVehicle;
    @SerializedName("32")
    public List<VehicleModelV> WingBoxTrontonVehicle;
    /**
     * Last mapped key. Adding a category needs a new field with its own serialized name.
     */
    @SerializedName("33")
    public List<VehicleModelV> TrontonVehicle;

}
