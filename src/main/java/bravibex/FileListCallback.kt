package bravibex

import bravibex.db.viewmodel.CacheRubikaViewModel

/**
 * Replaces the view model's whole file list with each list it receives.
 */
class FileListCallback(
        private val viewModel: CacheRubikaViewModel
) : (List<bravibex.db.model.CacheRubikaEntity>) -> Unit {

        override fun invoke(entities: List<bravibex.db.model.CacheRubikaEntity>) {
            viewModel.fileList.value = entities
        }
}
