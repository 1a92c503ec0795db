package eu.solratec.schwarz.emobility.maps

/**
 * Where the map's camera goes: SchwarzEmobCameraUpdate (a position and an optional zoom).
 */
typealias CameraUpdate = SchwarzEmobCameraUpdate
