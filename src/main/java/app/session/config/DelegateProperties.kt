package app.session.config
