/*
 * Stores ints from R, not the configured values themselves, so every caller needs a Context and
 * getString to turn each property into its text.
 */
package ads.config

import ads.R

/**
 * Ids of string resources holding the IronSource app key and the Unity game id and placements.
 */
object AdUnitIds {
    val ironSourceAppKey: Int = R.string.ironsource_app_key
    val unityGameId: Int = R.string.unity_game_id
    val unityBannerPlacement: Int = R.string.unity_banner_placement
    val unityInterstitialPlacement: Int = R.string.unity_interstitial_placement
}
