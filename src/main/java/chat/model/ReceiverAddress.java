/*
 * Plain bean for a delivery address: the owner's name, a phone and the address text. Setters
 * accept any value including null, and nothing checks the phone's format.
 */
package chat.model;

/**
 * 收货地址
 */
public class ReceiverAddress {
    private String ownerName;
    private String phone;
    private String certificationAddress;

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCertificationAddress() {
        return certificationAddress;
    }

    public void setCertificationAddress(String certificationAddress) {
        this.certificationAddress = certificationAddress;
    }
}
