/*
 * Describes one connector of a charge point, with its status, plug type, optional power rating and
 * access type, and makes it a Parcelable. The class is open, but equals, hashCode and toString are
 * final, so every subclass compares, hashes and prints by these nine fields only. ConnectorCreator
 * reads back the layout that writeToParcel writes, field by field, and always builds a plain
 * Connector.
 */
package eu.solratec.schwarz.emobility.domain.model

import android.os.Parcel
import android.os.Parcelable
import dorvatix.error.ChargePointFilter
import dorvatix.error.ConnectorStatus
import dorvatix.error.ConnectorType
import dorvatix.model.AccessType

open class Connector(
	val chargePointId: String,
	val connectorId: String,
	val evseId: String,
	val description: String,
	val status: ConnectorStatus,
	val connectorType: ConnectorType,
	val maxPowerRating: Float?,
	val chargePointType: ChargePointFilter?,
	val accessType: AccessType
) : Parcelable {

	/**
	 * Two connectors are equal only when all nine fields match. The check uses is Connector, so a
	 * subclass instance can equal a plain Connector.
	 */
	final override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is Connector) {
			return false
		}
		if (chargePointId != other.chargePointId) {
			return false
		}
		if (connectorId != other.connectorId) {
			return false
		}
		if (evseId != other.evseId) {
			return false
		}
		if (description != other.description) {
			return false
		}
		if (status != other.status) {
			return false
		}
		if (connectorType != other.connectorType) {
			return false
		}
		if (maxPowerRating != other.maxPowerRating) {
			return false
		}
		if (chargePointType != other.chargePointType) {
			return false
		}
		return accessType == other.accessType
	}

	/**
	 * Combines the same fields as equals in the usual multiply-by-31 chain, so equal connectors
	 * get the same hash. A null rating or a null type adds 0.
	 */
	final override fun hashCode(): Int {
		var result = chargePointId.hashCode()
		result = 31 * result + connectorId.hashCode()
		result = 31 * result + evseId.hashCode()
		result = 31 * result + description.hashCode()
		result = 31 * result + status.hashCode()
		result = 31 * result + connectorType.hashCode()
		result = 31 * result + (maxPowerRating?.hashCode() ?: 0)
		result = 31 * result + (chargePointType?.hashCode() ?: 0)
		result = 31 * result + accessType.hashCode()
		return result
	}

	final override fun toString(): String =
		"Connector(chargePointId=" + chargePointId + ", connectorId=" + connectorId + ", evseId=" + evseId +
			", description=" + description + ", status=" + status + ", connectorType=" + connectorType +
			", maxPowerRating=" + maxPowerRating + ", chargePointType=" + chargePointType +
			", accessType=" + accessType + ")"

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(chargePointId)
		out.writeString(connectorId)
		out.writeString(evseId)
		out.writeString(description)
		// Enums are written by name and read back with valueOf, which throws if the name no longer
		// matches a constant.
		out.writeString(status.name)
		out.writeString(connectorType.name)
		// Each nullable field is preceded by a flag int. For example, a null rating and a set type
		// write 0, then 1 and the type name.
		if (maxPowerRating == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeFloat(maxPowerRating)
		}
		if (chargePointType == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeString(chargePointType.name)
		}
		out.writeString(accessType.name)
	}

	override fun describeContents(): Int =
		0

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<Connector> = ConnectorCreator()

	}

	class ConnectorCreator : Parcelable.Creator<Connector> {

		override fun createFromParcel(parcel: Parcel): Connector {
			val chargePointId = parcel.readString()
			val connectorId = parcel.readString()
			val evseId = parcel.readString()
			val description = parcel.readString()
			val status = parcel.readString()
			val connectorType = parcel.readString()
			// Flags are read in the order they were written. Reading them in another order would
			// shift every later field.
			val powerRating = if (parcel.readInt() == 0) null else parcel.readFloat()
			val chargePointType = if (parcel.readInt() == 0) null else ChargePointFilter.valueOf(parcel.readString())
			val accessType = parcel.readString()
			return Connector(
				chargePointId = chargePointId,
				connectorId = connectorId,
				evseId = evseId,
				description = description,
				status = ConnectorStatus.valueOf(status),
				connectorType = ConnectorType.valueOf(connectorType),
				maxPowerRating = powerRating,
				chargePointType = chargePointType,
				accessType = AccessType.valueOf(accessType)
			)
		}

		override fun newArray(size: Int): Array<Connector?> =
			arrayOfNulls(size)

	}

}
