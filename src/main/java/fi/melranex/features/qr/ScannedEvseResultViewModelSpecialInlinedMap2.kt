package fi.melranex.features.qr
