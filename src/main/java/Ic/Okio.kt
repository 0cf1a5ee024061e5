package Ic

// okio under the short names that the app's files use.

typealias l_2 = okio.Buffer
typealias m_2 = okio.BufferedSink
