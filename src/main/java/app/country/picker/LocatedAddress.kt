/*
 * Holds a successful lookup that pairs a map coordinate with the phone string and its address
 * text. Equality, hashing and printing all go field by field.
 */
package app.country.picker

import com.google.android.gms.maps.model.LatLng
import app.util.HashUtils

data class LocatedAddress(@JvmField
                           val location: LatLng,
                           @JvmField
                           val phone: String,
                           @JvmField
                           val address: String
) : LookupResult() {
	/**
	 * Compares phone, then address, then location, and the first mismatch returns false.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		} else if (other !is LocatedAddress) {
			return false
		} else {
			if (this.phone != other.phone) {
				return false
			} else if (this.address != other.address) {
				return false
			} else if (this.location != other.location) {
				return false
			} else {
				return true
			}
		}
	}
	
	/**
	 * 31 times the phone hash, combined with address through HashUtils.combine, plus the
	 * location's own hash.
	 */
	override fun hashCode(): Int {
		val phoneHash = 31 * this.phone.hashCode()
		var result = HashUtils.combine(this.address, phoneHash, 31)
		result = result + this.location.hashCode()
		return result
	}
	
	override fun toString(): String {
		return "Flordeca(phoneNumber=" + this.phone + ", address=" + this.address + ", location=" + this.location + ')'
	}
}
