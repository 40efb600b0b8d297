/*
 * A read-only value that FuelPriceService builds from one "items" entry. The prices stay exactly
 * as the server's strings, so no number parsing or rounding happens here.
 */
package fuelmodel;

/** One entry of the fuel price list: a name, its city and the prices as text. */
public class NamedItem {
    private final String name;
    private final String city;
    private final String petrolPrice;
    private final String dieselPrice;

    public NamedItem(String name, String city, String petrolPrice, String dieselPrice) {
        this.name = name;
        this.city = city;
        this.petrolPrice = petrolPrice;
        this.dieselPrice = dieselPrice;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getPetrolPrice() {
        return petrolPrice;
    }

    public String getDieselPrice() {
        return dieselPrice;
    }
}
