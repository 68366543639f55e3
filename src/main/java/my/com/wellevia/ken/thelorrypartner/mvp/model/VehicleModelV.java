/*
 * Declares no fields or methods, so an instance carries no data.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model;

public class VehicleModelV {
}
