/*
 * Receives one outcome per fetchPrices request, always on the main thread.
 */
package fuelservice;

import fuelmodel.FuelPriceResponse;

public interface FuelPriceCallback {
    void onSuccess(FuelPriceResponse response);

    void onFailure(String message);
}
