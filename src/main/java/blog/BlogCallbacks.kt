package blog

import app.theme.mapping.Router

/** What a blog list's cells act through: the router that opens a tapped post. */
class BlogCallbacks(val router: Router)
