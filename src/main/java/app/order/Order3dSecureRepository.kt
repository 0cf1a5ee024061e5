package app.order

/** The 3-D Secure order repository that Koin hands to Order3dSecureViewModel; the view model holds it, nothing calls it yet. */
class Order3dSecureRepository
