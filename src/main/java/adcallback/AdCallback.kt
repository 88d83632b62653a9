package adcallback

/**
 * What an ad slot runs once its ad was shown or could not be (ad.display.SwitchAction's language
 * screen slots): a plain action, the same function type the other slots take (ad.display.AdShowAction).
 */
typealias AdCallback = () -> Unit
