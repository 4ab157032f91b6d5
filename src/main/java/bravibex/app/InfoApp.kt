/*
 * Holds app-wide constants in a companion object: Persian and English names, platform host,
 * download directory path and the selected store.
 */
package bravibex.app

import javax.inject.Singleton

@Singleton
class InfoApp
{
    enum class Markets
    {
        Bazzar,
        Myket
    }

    companion object
    {
        const val appNameFa: String = "روبینو پرو"
        const val appNameEn: String = "BraviBex"

        const val platformUrl:String = "rubika.ir"

        const val storagePath: String = "/storage/emulated/0/Download/BraviBex/"

        // Not const, because const allows only primitives and String, not enum values.
        val storeName: Markets = Markets.Myket
    }

}
