package fi.melranex.features.summary
