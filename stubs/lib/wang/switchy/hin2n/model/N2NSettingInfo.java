/*
 * Stand-in for the n2n VPN library (wang.switchy.hin2n), which no registry serves: a plain
 * replacement with the members this app calls. No tunnel and no native code.
 */
package wang.switchy.hin2n.model;

import android.os.Parcel;
import android.os.Parcelable;

import wang.switchy.hin2n.storage.db.base.model.N2NSettingModel;

/** The settings the edge service starts with, handed over in the start intent. */
public class N2NSettingInfo implements Parcelable {
    private final int version;
    private final String ip;
    private final String netmask;
    private final String community;
    private final String password;
    private final String superNode;
    private final String macAddr;
    private final int mtu;
    private final String gatewayIp;
    private final String dnsServer;

    /**
     * Copies only ten of the model's settings, while hin2n's own settings class also carries its
     * other options, such as the hole-punch interval, local port, trace level and encryption mode;
     * those are dropped in this stub and never reach the parcel.
     */
    public N2NSettingInfo(N2NSettingModel model) {
        version = model.getVersion();
        ip = model.getIp();
        netmask = model.getNetmask();
        community = model.getCommunity();
        password = model.getPassword();
        superNode = model.getSuperNode();
        macAddr = model.getMacAddr();
        mtu = model.getMtu();
        gatewayIp = model.getGatewayIp();
        dnsServer = model.getDnsServer();
    }

    protected N2NSettingInfo(Parcel in) {
        version = in.readInt();
        ip = in.readString();
        netmask = in.readString();
        community = in.readString();
        password = in.readString();
        superNode = in.readString();
        macAddr = in.readString();
        mtu = in.readInt();
        gatewayIp = in.readString();
        dnsServer = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version);
        dest.writeString(ip);
        dest.writeString(netmask);
        dest.writeString(community);
        dest.writeString(password);
        dest.writeString(superNode);
        dest.writeString(macAddr);
        dest.writeInt(mtu);
        dest.writeString(gatewayIp);
        dest.writeString(dnsServer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<N2NSettingInfo> CREATOR = new Creator<N2NSettingInfo>() {
        @Override
        public N2NSettingInfo createFromParcel(Parcel in) {
            return new N2NSettingInfo(in);
        }

        @Override
        public N2NSettingInfo[] newArray(int size) {
            return new N2NSettingInfo[size];
        }
    };

    public int getVersion() {
        return version;
    }

    public String getIp() {
        return ip;
    }

    public String getNetmask() {
        return netmask;
    }

    public String getCommunity() {
        return community;
    }

    public String getSuperNode() {
        return superNode;
    }

    public int getMtu() {
        return mtu;
    }

    public String getGatewayIp() {
        return gatewayIp;
    }

    public String getDnsServer() {
        return dnsServer;
    }
}
