package app.basket
