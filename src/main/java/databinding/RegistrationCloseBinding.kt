package databinding

/** The close dialog's binding (dialog_fragment_registration_close) under the name its dialog gives it. */
typealias RegistrationCloseBinding = app.databinding.CloseDialogBinding
