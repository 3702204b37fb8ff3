package resources

typealias Strings = com.seltaria.porridgerecipes.R.string
typealias Colors = com.seltaria.porridgerecipes.R.color
