package com.pelravio

import com.pelravio.model.Report

/**
 * Lookups shared by the screens: the marker icon of a place type, and whom to call for a report.
 */
class Constants {
    companion object {

        /**
         * The marker icon of a point of interest's place type (1 hospital, 2 police station,
         * 3 fire station), or -1 for a type that gets no marker.
         */
        fun getMarkerIcon(placeTypeId: Int): Int = when (placeTypeId) {
            1 -> R.drawable.map_general_red
            2 -> R.drawable.map_police
            3 -> R.drawable.map_firetruck
            else -> -1
        }

        /**
         * The phone number and name to call about a report: its caller's (the first metadata item,
         * e.g. of a landline report) where it has one, else its reporter's; null if neither.
         */
        fun getPhoneNumber(report: Report?): Pair<String, String>? {
            val caller = report?.ReportMetaDataItems?.firstOrNull()
            if (caller?.phone != null) {
                return Pair(caller.phone, caller.name)
            }
            val reporter = report?.reporter ?: return null
            return Pair(reporter.phoneNumber, reporter.name)
        }
    }
}
