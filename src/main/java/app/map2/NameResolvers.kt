package app.map2

import app.ui2.LocationEvent
import lormevo.auggruit.flashorit.aversen.agglimp.Advoalit

/** The name an alert shows for the friend who entered or left: the nickname, else the friend's code. */
fun LocationEvent.resolveSubordinateName(): String = nickName.ifEmpty { locationCode }

/** The name a friend list shows for a member (the member's own [Advoalit.resolveLabel]). */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun Advoalit.resolveLabel(): String = advoName.ifEmpty { advoId }
