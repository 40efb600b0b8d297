/*
 * An immutable record of one city's prices, held as doubles rather than text. All four fields are
 * set once in the constructor and afterwards only read.
 */
package model;

/** Fuel prices of one city. */
public class CityPrice {
    private final String cityName;
    private final String stateName;
    private final double petrolPrice;
    private final double dieselPrice;

    public CityPrice(String cityName, String stateName, double petrolPrice, double dieselPrice) {
        this.cityName = cityName;
        this.stateName = stateName;
        this.petrolPrice = petrolPrice;
        this.dieselPrice = dieselPrice;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStateName() {
        return stateName;
    }

    public double getPetrolPrice() {
        return petrolPrice;
    }

    public double getDieselPrice() {
        return dieselPrice;
    }
}
