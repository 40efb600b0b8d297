package app.rto.callback

import vehicle.VehicleInfo
import org.json.JSONObject

interface VehicleInfoListener {
    /**
     * Both are null on network failure. Only vehicleInfo is null when parsing fails.
     */
    fun onResult(ownerInfoJson: JSONObject?, vehicleInfo:VehicleInfo?)
}
