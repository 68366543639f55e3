/*
 * Name and type of one package in a job listing, decoded from package_name and package_type, and
 * Java-serializable so it can be passed as a whole.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageModel implements Serializable {

    @SerializedName("package_name")
    private String mPackageName;
    @SerializedName("package_type")
    private String mPackageType;

    public String getPackageName() {
        return mPackageName;
    }

    public String getPackageType() {
        return mPackageType;
    }
}
