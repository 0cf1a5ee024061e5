package fi.melranex

import android.app.Application

class MelranexApp : Application()
