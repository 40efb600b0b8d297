/*
 * A mutable bean with no constructor arguments: the reader creates it and then fills each field
 * through its setter, and any field never set stays null. It holds four of the licence table's
 * thirteen columns.
 */
package model;

/**
 * One stored driving licence as listed on the licence screen: its id, number, holder name and
 * date of issue, read from tblLicenceDetails.
 */
public class LicenceRecord {
    /**
     * Together with licenceNumber, this identifies the rows that DatabaseHelper.deleteLicence
     * removes.
     */
    private String id;
    private String name;
    private String licenceNumber;
    private String dateOfIssue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLicenceNumber() {
        return licenceNumber;
    }

    public void setLicenceNumber(String licenceNumber) {
        this.licenceNumber = licenceNumber;
    }

    public String getDateOfIssue() {
        return dateOfIssue;
    }

    public void setDateOfIssue(String dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
    }
}
