{"ArteBiblico":[
{"category_name":"Creación","image":"images/creacion.png"},
{"category_name":"Profetas","image":"images/profetas.png"},
{"category_name":"Evangelios","image":"images/evangelios.png"}
]}
