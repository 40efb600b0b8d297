package vehicle

/**
 * One vehicle record as VehicleInfoFetcher scrapes it, its 23
 * values in the order the fetcher reads them. Only the values a screen shows are kept.
 */
@Suppress("UNUSED_PARAMETER")
class VehicleInfo(
    val chassisNo: String,
    color: String,
    engineCapacity: String,
    val engineNo: String,
    financer: String,
    val fitUpto: String,
    val fuelType: String,
    val insuranceUpto: String,
    val makerModel: String,
    val ownerName: String,
    ownershipType: String,
    rtoCode: String,
    val regAuthority: String,
    val regDate: String,
    val regNumber: String,
    vehicleAge: String,
    val vehicleClass: String,
    vehicleFuelForm: String,
    vehicleMvTax: String,
    vehicleNocDetails: String,
    vehiclePucUpto: String,
    vehicleRto: String,
    vehicleRoadTax: String,
)
