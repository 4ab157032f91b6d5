package bravibex.converters

// The database's converter list names the two list conversions apart; both live in ListPageConverter.
typealias PageRubikaConverter = ListPageConverter
typealias FloatEntryListConverter = ListPageConverter
